/*
 * Wraps a layout whose only exposed view is its LinearLayout root, available both through getRoot
 * and as main. inflate builds it, optionally adds it to a parent, and passes it to bind. bind
 * looks up no children, so it never fails on a missing id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewDialogFragmentFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  private ViewDialogFragmentFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFragmentFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFragmentFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View the layout root. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_dialog_fragment_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogFragmentFullScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView are the same object, and a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout main = (LinearLayout) rootView;

    return new ViewDialogFragmentFullScreenBinding((LinearLayout) rootView, main);
  }
}

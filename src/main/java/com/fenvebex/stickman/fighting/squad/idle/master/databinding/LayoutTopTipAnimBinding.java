/*
 * Wraps a layout whose root is a single FrameLayout, exposed both as the root and as flytAnim1.
 * Both inflate overloads funnel into bind, which does no child lookup and only casts the root.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class LayoutTopTipAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flytAnim1;

  private LayoutTopTipAnimBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flytAnim1) {
    this.rootView = rootView;
    this.flytAnim1 = flytAnim1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTipAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTipAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater base layout params on parent
    // without adding the view. Attaching happens next, only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_top_tip_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTipAnimBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flytAnim1 and the root are the same object; a root that is not a FrameLayout fails this
    // cast.
    FrameLayout flytAnim1 = (FrameLayout) rootView;

    return new LayoutTopTipAnimBinding((FrameLayout) rootView, flytAnim1);
  }
}

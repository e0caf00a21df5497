/*
 * Wraps a layout whose root is itself the placeholder view, so the binding holds just that root
 * and no child fields. bind makes no id lookups at all; it checks for null and casts.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;

public final class EmptyViewBinding implements ViewBinding {

  @NonNull
  private final EmptyListPlaceholderView rootView;

  private EmptyViewBinding(@NonNull EmptyListPlaceholderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmptyListPlaceholderView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always receives the placeholder root
    // itself.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null root fails right away with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class fails here with a cast error.
    return new EmptyViewBinding((EmptyListPlaceholderView) rootView);
  }
}

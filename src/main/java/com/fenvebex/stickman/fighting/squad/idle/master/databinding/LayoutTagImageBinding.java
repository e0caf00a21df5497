/*
 * Binds a layout that is a single AppCompatImageView with no looked-up children, so the binding
 * only wraps that view as its root.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class LayoutTagImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private LayoutTagImageBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params for the image and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.layout_tag_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatImageView; any other view throws ClassCastException.
    return new LayoutTagImageBinding((AppCompatImageView) rootView);
  }
}

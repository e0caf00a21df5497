/*
 * Binds the half game layout: a LinearLayout root with three FrameLayouts and a plain View found
 * by id. bind looks the children up in declaration order and aliases the root as layoutGameRoot.
 * It returns one holder whose final fields callers use from then on. Inflation always ends in
 * bind, so a layout missing any of these ids fails when the binding is created, not on first use.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class LayoutRoomHalfGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGameContainer;

  @NonNull
  public final FrameLayout flGameWebContainer;

  @NonNull
  public final FrameLayout layoutGameLoading;

  @NonNull
  public final LinearLayout layoutGameRoot;

  @NonNull
  public final View vGameOutsideArea;

  private LayoutRoomHalfGameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGameContainer, @NonNull FrameLayout flGameWebContainer,
      @NonNull FrameLayout layoutGameLoading, @NonNull LinearLayout layoutGameRoot,
      @NonNull View vGameOutsideArea) {
    this.rootView = rootView;
    this.flGameContainer = flGameContainer;
    this.flGameWebContainer = flGameWebContainer;
    this.layoutGameLoading = layoutGameLoading;
    this.layoutGameRoot = layoutGameRoot;
    this.vGameOutsideArea = vGameOutsideArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomHalfGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomHalfGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_half_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomHalfGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.flGameContainer;
      FrameLayout flGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGameContainer == null) {
        break missingId;
      }

      id = R.id.flGameWebContainer;
      FrameLayout flGameWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGameWebContainer == null) {
        break missingId;
      }

      id = R.id.layoutGameLoading;
      FrameLayout layoutGameLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameLoading == null) {
        break missingId;
      }

      // layoutGameRoot is the root itself, because findChildViewById never matches the root. A
      // non-LinearLayout root throws ClassCastException here, after the three FrameLayouts were
      // found.
      LinearLayout layoutGameRoot = (LinearLayout) rootView;

      id = R.id.vGameOutsideArea;
      // Typed as View, so any widget with this id passes. The FrameLayout lookups instead require
      // that exact type, or the assignment from the generic lookup throws ClassCastException.
      View vGameOutsideArea = ViewBindings.findChildViewById(rootView, id);
      if (vGameOutsideArea == null) {
        break missingId;
      }

      return new LayoutRoomHalfGameBinding((LinearLayout) rootView, flGameContainer,
          flGameWebContainer, layoutGameLoading, layoutGameRoot, vGameOutsideArea);
    }
    // Example: a layout lacking vGameOutsideArea passes the first three lookups and the root cast,
    // then the message names vGameOutsideArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

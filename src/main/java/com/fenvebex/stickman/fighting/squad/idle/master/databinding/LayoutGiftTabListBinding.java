/*
 * Binds the gift tab list layout, a FrameLayout root holding a RecyclerView and an
 * EmptyListPlaceholderView, so code can drive the list and the placeholder from one object.
 * inflate builds the view unattached, adds it to the parent if asked, then calls bind. bind
 * resolves the two children by id, placeholder first, and throws naming the first one missing.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;

public final class LayoutGiftTabListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyListPlaceholderView emptyView;

  @NonNull
  public final RecyclerView rvGiftList;

  private LayoutGiftTabListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyListPlaceholderView emptyView, @NonNull RecyclerView rvGiftList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvGiftList = rvGiftList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_tab_list, parent, false);
    if (attachToParent) {
      // Attached only after inflating, so getRoot() returns the inflated layout itself, not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftTabListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyListPlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvGiftList;
      RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; binding any other view whose children carry these ids
      // throws ClassCastException here.
      return new LayoutGiftTabListBinding((FrameLayout) rootView, emptyView, rvGiftList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_profile_wall_page layout: a FrameLayout holding a RecyclerView for the wall items
 * and an EmptyListPlaceholderView. inflate creates the layout and passes its root to bind. bind
 * looks up both children and returns an immutable binding, or throws naming the first ID it could
 * not find.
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

public final class ItemProfileWallPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view whose resource ID is rv_wall; the field name differs from the ID, so search for
   * rv_wall when changing the layout.
   */
  @NonNull
  public final RecyclerView rvWall;

  @NonNull
  public final EmptyListPlaceholderView vEmptyPlaceholder;

  private ItemProfileWallPageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvWall,
      @NonNull EmptyListPlaceholderView vEmptyPlaceholder) {
    this.rootView = rootView;
    this.rvWall = rvWall;
    this.vEmptyPlaceholder = vEmptyPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileWallPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileWallPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the page root; a non-null parent still
    // shapes its layout params, and attaching happens via addView when requested, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_wall_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileWallPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // id is updated before each lookup so the error path after the block reports the view that
      // was not found.
      id = R.id.rv_wall;
      RecyclerView rvWall = ViewBindings.findChildViewById(rootView, id);
      if (rvWall == null) {
        break missingId;
      }

      // Checked after rv_wall, so if both are absent only rv_wall appears in the error.
      id = R.id.vEmptyPlaceholder;
      EmptyListPlaceholderView vEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyPlaceholder == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
      // here, after both lookups have passed.
      return new ItemProfileWallPageBinding((FrameLayout) rootView, rvWall, vEmptyPlaceholder);
    }
    // getResourceName converts the failing numeric ID into its readable package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

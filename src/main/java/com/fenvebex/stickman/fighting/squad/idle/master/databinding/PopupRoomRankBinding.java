/*
 * Binds the room rank popup, a FrameLayout root holding a TabLayout, a ViewPager2 and a spacer
 * view. The inflate overloads produce a detached or attached root and pass it to bind. bind
 * requires all three children and checks them in the order tlType, vNavHeight, vpRank, reporting
 * the first one missing.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class PopupRoomRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The tab strip and the pager are bound as separate fields; nothing here links them.
   */
  @NonNull
  public final TabLayout tlType;

  @NonNull
  public final View vNavHeight;

  @NonNull
  public final ViewPager2 vpRank;

  private PopupRoomRankBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tlType,
      @NonNull View vNavHeight, @NonNull ViewPager2 vpRank) {
    this.rootView = rootView;
    this.tlType = tlType;
    this.vNavHeight = vNavHeight;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent only supplies layout params. The next line adds the view when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tlType;
      TabLayout tlType = ViewBindings.findChildViewById(rootView, id);
      if (tlType == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      id = R.id.vpRank;
      ViewPager2 vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found, so a root of another
      // class throws ClassCastException here rather than earlier.
      return new PopupRoomRankBinding((FrameLayout) rootView, tlType, vNavHeight, vpRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_home_my_room layout, whose root is a
 * SmartRefreshLayout. inflate builds the view tree and passes it to bind, which finds eleven
 * required children by id in field order and then calls the private constructor, so no field is
 * null. The root itself is stored both as getRoot's result and as rslMain. A missing child ends
 * bind with a NullPointerException naming that id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeMyRoomBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final FrameLayout clTop;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final MaterialHeader rslHeader;

  /**
   * Filled with rootView itself rather than found by a lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final TabLayout tabRoomList;

  @NonNull
  public final MarqueeTextview tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final ViewPager2 vpRoomList;

  /**
   * Called only from bind, with parameters in field order. Several parameters share a type (two
   * FrameLayouts, two TextViews), so a reordering would compile yet bind the wrong views.
   */
  private FragmentHomeMyRoomBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clRoom, @NonNull FrameLayout clTop, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llCreate,
      @NonNull MaterialHeader rslHeader, @NonNull SmartRefreshLayout rslMain,
      @NonNull TabLayout tabRoomList, @NonNull MarqueeTextview tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvRoomId, @NonNull ViewPager2 vpRoomList) {
    this.rootView = rootView;
    this.clRoom = clRoom;
    this.clTop = clTop;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.llCreate = llCreate;
    this.rslHeader = rslHeader;
    this.rslMain = rslMain;
    this.tabRoomList = tabRoomList;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRoomId = tvRoomId;
    this.vpRoomList = vpRoomList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; the inflater
    // never attaches the root. Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_my_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyRoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so the error path after it can name the view that
    // was missing.
    missingId: {
      id = R.id.clRoom;
      ConstraintLayout clRoom = ViewBindings.findChildViewById(rootView, id);
      if (clRoom == null) {
        break missingId;
      }

      id = R.id.clTop;
      FrameLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.rslHeader;
      MaterialHeader rslHeader = ViewBindings.findChildViewById(rootView, id);
      if (rslHeader == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a SmartRefreshLayout throws
      // ClassCastException here, once the six lookups above have passed.
      SmartRefreshLayout rslMain = (SmartRefreshLayout) rootView;

      id = R.id.tabRoomList;
      TabLayout tabRoomList = ViewBindings.findChildViewById(rootView, id);
      if (tabRoomList == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      // Assigning to MarqueeTextview checks the found view's class, so a view of another type with
      // id tvDesc fails with ClassCastException.
      MarqueeTextview tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.vpRoomList;
      ViewPager2 vpRoomList = ViewBindings.findChildViewById(rootView, id);
      if (vpRoomList == null) {
        break missingId;
      }

      return new FragmentHomeMyRoomBinding((SmartRefreshLayout) rootView, clRoom, clTop, flAvatar,
          ivAvatar, llCreate, rslHeader, rslMain, tabRoomList, tvDesc, tvName, tvRoomId,
          vpRoomList);
    }
    // Reached only by a break; id then holds the last id tried, which is the first missing one,
    // and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

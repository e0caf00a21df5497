/*
 * Gives typed access to the views of the dialog_room_info_popup layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * twelve required children by id and hands them all to the private constructor. These include
 * image views, a TabLayout, a ViewPager2, text views, plain views and custom widget types. Callers
 * read the public final fields and getRoot afterwards. A returned binding never holds a null
 * field, because any absent id stops bind with an exception before construction.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;
import com.zallatix.live.common.widgets.cls.RoomLevelView;

public final class DialogRoomInfoPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoomAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivPrivateRoomLock;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final RoomLevelView ivRoleBadge;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final MarqueeTextview tvRoomName;

  @NonNull
  public final View vNavHeight;

  @NonNull
  public final View vPrivateRoomMask;

  @NonNull
  public final ViewPager2 vpTabContent;

  private DialogRoomInfoPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoomAvatar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCountryFlag, @NonNull ImageView ivPrivateRoomLock,
      @NonNull ImageView ivReport, @NonNull RoomLevelView ivRoleBadge, @NonNull TabLayout tlTabs,
      @NonNull TextView tvRoomId, @NonNull MarqueeTextview tvRoomName, @NonNull View vNavHeight,
      @NonNull View vPrivateRoomMask, @NonNull ViewPager2 vpTabContent) {
    this.rootView = rootView;
    this.flRoomAvatar = flRoomAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountryFlag = ivCountryFlag;
    this.ivPrivateRoomLock = ivPrivateRoomLock;
    this.ivReport = ivReport;
    this.ivRoleBadge = ivRoleBadge;
    this.tlTabs = tlTabs;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.vNavHeight = vNavHeight;
    this.vPrivateRoomMask = vPrivateRoomMask;
    this.vpTabContent = vpTabContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The caller must
    // add getRoot to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so parent only supplies layout params for the root. The addView below
    // attaches the root on request, and it must then be given a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInfoPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // All twelve checks run in field order and stop at the first null. For example, if both
    // ivReport and tlTabs are absent, the error names ivReport because it is checked earlier.
    missingId: {
      id = R.id.flRoomAvatar;
      FrameLayout flRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivPrivateRoomLock;
      ImageView ivPrivateRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRoomLock == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivRoleBadge;
      RoomLevelView ivRoleBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleBadge == null) {
        break missingId;
      }

      id = R.id.tlTabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      MarqueeTextview tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      id = R.id.vPrivateRoomMask;
      View vPrivateRoomMask = ViewBindings.findChildViewById(rootView, id);
      if (vPrivateRoomMask == null) {
        break missingId;
      }

      id = R.id.vpTabContent;
      ViewPager2 vpTabContent = ViewBindings.findChildViewById(rootView, id);
      if (vpTabContent == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor's parameters. The cast throws
      // ClassCastException when rootView is not a FrameLayout, even if every child was found.
      return new DialogRoomInfoPopupBinding((FrameLayout) rootView, flRoomAvatar, ivAvatar,
          ivCountryFlag, ivPrivateRoomLock, ivReport, ivRoleBadge, tlTabs, tvRoomId, tvRoomName,
          vNavHeight, vPrivateRoomMask, vpTabContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // vpTabContent produces a message ending in id/vpTabContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_room_online_user layout, handing callers typed references to the avatar, user
 * name, badge, invite and mic-label views and to the user info container, all under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves the six children in a fixed order and
 * stops at the first one not found. The returned object holds these views and no other state.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.UserBadgeView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMicLabel;

  @NonNull
  public final MarqueeGradientTextview tvUserName;

  @NonNull
  public final UserBadgeView userBadgeView;

  @NonNull
  public final LinearLayout userInfoContainer;

  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ItemRoomOnlineUserBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull TextView tvInvite,
      @NonNull TextView tvMicLabel, @NonNull MarqueeGradientTextview tvUserName,
      @NonNull UserBadgeView userBadgeView, @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvInvite = tvInvite;
    this.tvMicLabel = tvMicLabel;
    this.tvUserName = tvUserName;
    this.userBadgeView = userBadgeView;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true the root is added with
    // addView, so parent must then be non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomOnlineUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatarView, tvInvite, tvMicLabel, tvUserName, userBadgeView,
    // userInfoContainer. For example, if tvMicLabel and userBadgeView are both absent, id still
    // holds R.id.tvMicLabel when the break fires, so only that name appears in the error.
    missingId: {
      id = R.id.avatarView;
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvMicLabel;
      TextView tvMicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMicLabel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MarqueeGradientTextview tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userBadgeView;
      UserBadgeView userBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeView == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      return new ItemRoomOnlineUserBinding((LinearLayout) rootView, avatarView, tvInvite, tvMicLabel,
          tvUserName, userBadgeView, userInfoContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

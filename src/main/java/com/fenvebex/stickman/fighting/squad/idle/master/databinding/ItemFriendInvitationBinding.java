/*
 * Binds the item_friend_invitation layout, whose LinearLayout root holds an AvatarFrameView, a
 * TagsView, a TextView, a MarqueeGradientTextview and a nested LinearLayout. inflate produces the
 * view tree, and bind collects the five children by id, refusing to build a binding unless all of
 * them are present. Callers then reach the widgets through the public final fields, and getRoot
 * returns the same root that bind received.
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
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemFriendInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final TagsView tagsView;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final MarqueeGradientTextview tvUserName;

  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public static ItemFriendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps inflate returning the item root instead of the parent,
    // which bind needs. The manual addView covers the attachToParent case.
    View root = inflater.inflate(R.layout.item_friend_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, already cast to LinearLayout.
    return rootView;
  }

  private ItemFriendInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull TagsView tagsView, @NonNull TextView tvShare,
      @NonNull MarqueeGradientTextview tvUserName, @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tagsView = tagsView;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
  }

  @NonNull
  public static ItemFriendInvitationBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.avatarView;
      // Lookups go in the order avatarView, tagsView, tvShare, tvUserName, userInfoContainer. Only
      // the first missing view is reported, since the break skips the rest.
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tagsView;
      TagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MarqueeGradientTextview tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      // The nested LinearLayout is found by its own id. A view of another class under this id
      // makes the assignment throw ClassCastException.
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      return new ItemFriendInvitationBinding((LinearLayout) rootView, avatarView, tagsView, tvShare,
          tvUserName, userInfoContainer);
    }
    // For instance, a layout lacking tagsView yields a message ending in that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

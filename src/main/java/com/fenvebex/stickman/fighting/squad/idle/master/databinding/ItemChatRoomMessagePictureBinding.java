/*
 * Holds typed references to the child views of one inflated picture-message row, under a
 * ConstraintLayout root: avatar, nickname, badge view, message container, a FrameLayout bubble
 * container and the ivPicture image view. Both inflate overloads end in bind, which looks up six
 * children by id in declaration order and builds the binding only if all are present. Otherwise it
 * throws with the resource name of the first missing id.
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

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemChatRoomMessagePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final FrameLayout contentBubbleContainer;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TagsView userBadgeView;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private ItemChatRoomMessagePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull FrameLayout contentBubbleContainer,
      @NonNull ImageView ivPicture, @NonNull LinearLayout messageContainer,
      @NonNull TextView tvNickname, @NonNull TagsView userBadgeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentBubbleContainer = contentBubbleContainer;
    this.ivPicture = ivPicture;
    this.messageContainer = messageContainer;
    this.tvNickname = tvNickname;
    this.userBadgeView = userBadgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's own layout attributes are not turned into layout params,
   * and the row is not attached.
   */
  @NonNull
  public static ItemChatRoomMessagePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomMessagePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater, so the
    // returned view is always the row and bind can cast it. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_room_message_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a row that lacks only ivPicture, the first two lookups pass and id is
   * R.id.ivPicture at the break. The thrown message names ivPicture, and messageContainer,
   * tvNickname and userBadgeView are never checked.
   */
  @NonNull
  public static ItemChatRoomMessagePictureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentBubbleContainer;
      FrameLayout contentBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentBubbleContainer == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.userBadgeView;
      TagsView userBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeView == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast to succeed.
      return new ItemChatRoomMessagePictureBinding((ConstraintLayout) rootView, avatarView,
          contentBubbleContainer, ivPicture, messageContainer, tvNickname, userBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

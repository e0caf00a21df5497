/*
 * Holds typed references to the child views of one inflated chat row: an avatar, a nickname, a
 * badge view, a message container, a bubble container and an image view. Both inflate overloads
 * pass the new row to bind, which looks up each required child by id and either builds the binding
 * or throws naming the first id it could not find. Only bind calls the constructor, so every field
 * is set once to a view that was found.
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

public final class ItemChatRoomMessageEmoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final FrameLayout contentBubbleContainer;

  @NonNull
  public final ImageView emoContent;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TagsView userBadgeView;

  private ItemChatRoomMessageEmoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull FrameLayout contentBubbleContainer,
      @NonNull ImageView emoContent, @NonNull LinearLayout messageContainer,
      @NonNull TextView tvNickname, @NonNull TagsView userBadgeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentBubbleContainer = contentBubbleContainer;
    this.emoContent = emoContent;
    this.messageContainer = messageContainer;
    this.tvNickname = tvNickname;
    this.userBadgeView = userBadgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomMessageEmoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomMessageEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params from the row's layout
    // attributes. Attaching is left to the addView below, so bind always receives the inflated row
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_chat_room_message_emo, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the early exit: if avatarView and contentBubbleContainer are found but emoContent
   * is not, id still holds R.id.emoContent at the break. The message then names that id, and
   * messageContainer, tvNickname and userBadgeView are never looked up.
   */
  @NonNull
  public static ItemChatRoomMessageEmoBinding bind(@NonNull View rootView) {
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

      id = R.id.emoContent;
      ImageView emoContent = ViewBindings.findChildViewById(rootView, id);
      if (emoContent == null) {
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

      // The root itself must be a ConstraintLayout; any other root type fails this cast even when
      // all six children were found.
      return new ItemChatRoomMessageEmoBinding((ConstraintLayout) rootView, avatarView,
          contentBubbleContainer, emoContent, messageContainer, tvNickname, userBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the child views of one inflated text-message row, all under a
 * ConstraintLayout root: avatar, nickname and badge view, the message text, a quote container with
 * quoted nickname and quoted text, plus message and bubble containers. Both inflate overloads end
 * in bind, which looks up nine children by id in a fixed order and builds the binding only if all
 * are found. A missing child stops the lookup and throws with that child's resource name. A layout
 * that drops any of these ids therefore fails at bind time.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemChatRoomMessageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final LinearLayout contentBubbleContainer;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final LinearLayout quoteContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvQuotedContent;

  @NonNull
  public final TextView tvQuotedNickname;

  @NonNull
  public final TagsView userBadgeView;

  /**
   * Private, so instances come only from bind after all nine lookups succeeded.
   */
  private ItemChatRoomMessageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull LinearLayout contentBubbleContainer,
      @NonNull LinearLayout messageContainer, @NonNull LinearLayout quoteContainer,
      @NonNull TextView tvContent, @NonNull TextView tvNickname,
      @NonNull TextView tvQuotedContent, @NonNull TextView tvQuotedNickname,
      @NonNull TagsView userBadgeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentBubbleContainer = contentBubbleContainer;
    this.messageContainer = messageContainer;
    this.quoteContainer = quoteContainer;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvQuotedContent = tvQuotedContent;
    this.tvQuotedNickname = tvQuotedNickname;
    this.userBadgeView = userBadgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent: no layout params come from a
   * container, and the row is left unattached.
   */
  @NonNull
  public static ItemChatRoomMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is left to addView, so the
    // value bound is always the row itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_room_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if quoteContainer is absent, the lookups of avatarView, contentBubbleContainer and
   * messageContainer pass and id holds R.id.quoteContainer at the break. The error names it, and
   * tvContent and the later views go unchecked.
   */
  @NonNull
  public static ItemChatRoomMessageTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentBubbleContainer;
      // Here contentBubbleContainer is a LinearLayout, while the emoji and picture rows use a
      // FrameLayout under the same id. A layout giving it another class fails this assignment with
      // a ClassCastException.
      LinearLayout contentBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentBubbleContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.quoteContainer;
      LinearLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvQuotedContent;
      TextView tvQuotedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotedContent == null) {
        break missingId;
      }

      id = R.id.tvQuotedNickname;
      TextView tvQuotedNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotedNickname == null) {
        break missingId;
      }

      id = R.id.userBadgeView;
      TagsView userBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeView == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast.
      return new ItemChatRoomMessageTextBinding((ConstraintLayout) rootView, avatarView,
          contentBubbleContainer, messageContainer, quoteContainer, tvContent, tvNickname,
          tvQuotedContent, tvQuotedNickname, userBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the child views of one inflated gift-message row: an avatar, nickname
 * and badge view, a gift image, content and count texts, a return button text and its container,
 * and a message container. Both inflate overloads hand the new row to bind, which looks up nine
 * children by id in a fixed order and either builds the binding or throws naming the first missing
 * id. The root here is a LinearLayout, so getRoot returns that type.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemChatRoomMessageGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarView;

  @NonNull
  public final TextView btnGiftReturn;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llGiftReturnContent;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TagsView userBadgeView;

  private ItemChatRoomMessageGiftBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarView, @NonNull TextView btnGiftReturn,
      @NonNull ImageView ivGift, @NonNull LinearLayout llGiftReturnContent,
      @NonNull LinearLayout messageContainer, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvNickname, @NonNull TagsView userBadgeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnGiftReturn = btnGiftReturn;
    this.ivGift = ivGift;
    this.llGiftReturnContent = llGiftReturnContent;
    this.messageContainer = messageContainer;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvNickname = tvNickname;
    this.userBadgeView = userBadgeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater turn the row's layout
    // attributes into layout params without adding the row. The manual addView then keeps the
    // value returned by inflate as the row, not the parent.
    View root = inflater.inflate(R.layout.item_chat_room_message_gift, parent, false);
    // attachToParent true requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is avatarView, btnGiftReturn, ivGift, llGiftReturnContent, messageContainer,
   * tvContent, tvCount, tvNickname, userBadgeView. If, for example, tvCount is the only one
   * missing, the first six lookups succeed and id holds R.id.tvCount at the break. tvNickname and
   * userBadgeView are then not checked.
   */
  @NonNull
  public static ItemChatRoomMessageGiftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnGiftReturn;
      // The found view is assigned as the declared widget type. A view with this id but of another
      // class therefore fails here with a ClassCastException instead of reaching the missing-id
      // error.
      TextView btnGiftReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftReturn == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llGiftReturnContent;
      LinearLayout llGiftReturnContent = ViewBindings.findChildViewById(rootView, id);
      if (llGiftReturnContent == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemChatRoomMessageGiftBinding((LinearLayout) rootView, avatarView, btnGiftReturn,
          ivGift, llGiftReturnContent, messageContainer, tvContent, tvCount, tvNickname,
          userBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

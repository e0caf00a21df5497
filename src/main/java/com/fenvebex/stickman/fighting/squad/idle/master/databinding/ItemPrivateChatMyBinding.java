/*
 * Gives typed access to the views of the item_private_chat_my layout so callers do not have to
 * look them up by ID. Both inflate overloads build the layout and hand its root to bind. bind
 * resolves each required view in a fixed order. It turns the three included sub-layouts into their
 * own binding objects, then either returns an instance holding every reference or throws with the
 * name of the first missing ID. After construction nothing changes, and getRoot returns the
 * FrameLayout root for the caller to place or recycle.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * Every field is final and set only by the private constructor, so an instance can come only from
 * inflate or bind and never changes afterwards.
 */
public final class ItemPrivateChatMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGiftReturn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMsgImage;

  /**
   * Holds a nested binding rather than a view: the included layout's own children are reached
   * through this object, which bind builds as soon as the include root is found.
   */
  @NonNull
  public final DialogCoupleAskBinding layoutCpRequestCard;

  @NonNull
  public final LinearLayout layoutGiftCard;

  @NonNull
  public final FrameLayout layoutMessageBody;

  @NonNull
  public final LinearLayout layoutMessageContent;

  @NonNull
  public final LinearLayout layoutMessageHeader;

  @NonNull
  public final LayoutPrivateChatShareRoomCardBinding layoutShareRoomCard;

  @NonNull
  public final LayoutPrivateChatTransferCardBinding layoutTransferCard;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores what bind has already resolved; because bind checks each view for null first,
   * every public field of a returned instance is non-null.
   */
  private ItemPrivateChatMyBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGiftReturn,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGift, @NonNull ImageView ivMsgImage,
      @NonNull DialogCoupleAskBinding layoutCpRequestCard, @NonNull LinearLayout layoutGiftCard,
      @NonNull FrameLayout layoutMessageBody, @NonNull LinearLayout layoutMessageContent,
      @NonNull LinearLayout layoutMessageHeader,
      @NonNull LayoutPrivateChatShareRoomCardBinding layoutShareRoomCard,
      @NonNull LayoutPrivateChatTransferCardBinding layoutTransferCard,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnGiftReturn = btnGiftReturn;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.ivMsgImage = ivMsgImage;
    this.layoutCpRequestCard = layoutCpRequestCard;
    this.layoutGiftCard = layoutGiftCard;
    this.layoutMessageBody = layoutMessageBody;
    this.layoutMessageContent = layoutMessageContent;
    this.layoutMessageHeader = layoutMessageHeader;
    this.layoutShareRoomCard = layoutShareRoomCard;
    this.layoutTransferCard = layoutTransferCard;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateChatMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateChatMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and the return value is the item root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.item_private_chat_my, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout without one of the required IDs fails here with that
    // ID in the message.
    return bind(root);
  }

  @NonNull
  public static ItemPrivateChatMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, once a break leaves the block, the code after
      // it reads the ID of the absent view rather than a later one.
      id = R.id.btnGiftReturn;
      TextView btnGiftReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftReturn == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMsgImage;
      ImageView ivMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = R.id.layoutCpRequestCard;
      // Fetched as a plain View because it is an included layout. DialogCoupleAskBinding.bind runs
      // at once and can throw for a view missing inside the include before any later ID here is
      // checked.
      View layoutCpRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpRequestCard == null) {
        break missingId;
      }
      DialogCoupleAskBinding binding_layoutCpRequestCard = DialogCoupleAskBinding.bind(layoutCpRequestCard);

      id = R.id.layoutGiftCard;
      LinearLayout layoutGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCard == null) {
        break missingId;
      }

      id = R.id.layoutMessageBody;
      FrameLayout layoutMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageBody == null) {
        break missingId;
      }

      id = R.id.layoutMessageContent;
      LinearLayout layoutMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageContent == null) {
        break missingId;
      }

      id = R.id.layoutMessageHeader;
      LinearLayout layoutMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageHeader == null) {
        break missingId;
      }

      id = R.id.layoutShareRoomCard;
      View layoutShareRoomCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareRoomCard == null) {
        break missingId;
      }
      LayoutPrivateChatShareRoomCardBinding binding_layoutShareRoomCard = LayoutPrivateChatShareRoomCardBinding.bind(layoutShareRoomCard);

      id = R.id.layoutTransferCard;
      View layoutTransferCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferCard == null) {
        break missingId;
      }
      LayoutPrivateChatTransferCardBinding binding_layoutTransferCard = LayoutPrivateChatTransferCardBinding.bind(layoutTransferCard);

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The cast throws ClassCastException if the view passed
      // in is not a FrameLayout.
      return new ItemPrivateChatMyBinding((FrameLayout) rootView, btnGiftReturn, ivAvatar, ivGift,
          ivMsgImage, binding_layoutCpRequestCard, layoutGiftCard, layoutMessageBody,
          layoutMessageContent, layoutMessageHeader, binding_layoutShareRoomCard,
          binding_layoutTransferCard, tvGiftCount, tvGiftName, tvMsg, tvName, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable. If several views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

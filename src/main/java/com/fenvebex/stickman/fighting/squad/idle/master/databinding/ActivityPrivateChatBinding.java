/*
 * Binds the activity_private_chat layout, exposing the root and 26 views under typed fields.
 * inflate builds the tree and passes its root to bind, which runs 25 id lookups in a fixed order
 * and stops at the first one that finds nothing. The remaining field, main, is not looked up; it
 * is the root itself, cast to ConstraintLayout. Only bind calls the private constructor, and only
 * after every lookup has returned a view, so no field of a built binding is null.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;
import com.zallatix.live.common.widgets.cls.PremiumTagView;
import com.zallatix.live.common.widgets.cls.TagsView;

public final class ActivityPrivateChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a View subclass, so bind finds it by id and requires it to be present, just like
   * the visible children.
   */
  @NonNull
  public final Barrier barrierUserIdBottom;

  @NonNull
  public final ImageButton btnNewMessage;

  @NonNull
  public final ImageView btnTrack;

  @NonNull
  public final ImageView btnTransfer;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final ImageViewAutoLayout ivBack;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHeaderAvatar;

  @NonNull
  public final ImageView ivHeaderFollow;

  @NonNull
  public final ImageView ivHeaderMore;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layoutChatInput;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutNewMessage;

  @NonNull
  public final ConstraintLayout layoutUserCard;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Holds the root rather than a child: bind casts rootView into it, so main and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChatCounter;

  @NonNull
  public final MarqueeTextview tvHeaderName;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View vExtra;

  @NonNull
  public final PremiumTagView vPremiumTag;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final TagsView vUserBadge;

  /**
   * Argument order must match the call in bind exactly. Seven parameters are plain ImageView and
   * three are TextView, so a swapped pair would still compile but would bind the wrong view to a
   * field.
   */
  private ActivityPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierUserIdBottom, @NonNull ImageButton btnNewMessage,
      @NonNull ImageView btnTrack, @NonNull ImageView btnTransfer, @NonNull EditText etChatInput,
      @NonNull ImageViewAutoLayout ivBack, @NonNull ImageView ivGift,
      @NonNull ImageView ivHeaderAvatar, @NonNull ImageView ivHeaderFollow,
      @NonNull ImageView ivHeaderMore, @NonNull ImageView ivSend,
      @NonNull LinearLayout layoutChatInput, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout layoutNewMessage, @NonNull ConstraintLayout layoutUserCard,
      @NonNull LinearLayout llInfo, @NonNull ConstraintLayout main, @NonNull RecyclerView rvList,
      @NonNull TextView tvChatCounter, @NonNull MarqueeTextview tvHeaderName,
      @NonNull TextView tvNewMessage, @NonNull TextView tvUserId, @NonNull View vExtra,
      @NonNull PremiumTagView vPremiumTag, @NonNull View vStatusBar, @NonNull TagsView vUserBadge) {
    this.rootView = rootView;
    this.barrierUserIdBottom = barrierUserIdBottom;
    this.btnNewMessage = btnNewMessage;
    this.btnTrack = btnTrack;
    this.btnTransfer = btnTransfer;
    this.etChatInput = etChatInput;
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.ivHeaderAvatar = ivHeaderAvatar;
    this.ivHeaderFollow = ivHeaderFollow;
    this.ivHeaderMore = ivHeaderMore;
    this.ivSend = ivSend;
    this.layoutChatInput = layoutChatInput;
    this.layoutHeader = layoutHeader;
    this.layoutNewMessage = layoutNewMessage;
    this.layoutUserCard = layoutUserCard;
    this.llInfo = llInfo;
    this.main = main;
    this.rvList = rvList;
    this.tvChatCounter = tvChatCounter;
    this.tvHeaderName = tvHeaderName;
    this.tvNewMessage = tvNewMessage;
    this.tvUserId = tvUserId;
    this.vExtra = vExtra;
    this.vPremiumTag = vPremiumTag;
    this.vStatusBar = vStatusBar;
    this.vUserBadge = vUserBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root has no container layout params.
   */
  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never left to the inflater; the root is added with addView only when
   * attachToParent is true, and that call needs a non-null parent.
   */
  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException that names the first absent child; a root that is not a
   * ConstraintLayout raises ClassCastException at the cast instead.
   */
  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it still holds the id that
    // failed.
    int id;
    // Every successful path returns from inside this block; leaving it by break is the only way to
    // reach the exception.
    missingId: {
      // The order of lookups decides which id is reported. Example: if both ivSend and rvList are
      // absent, ivSend is reported, because its lookup comes first and breaks out before rvList is
      // tried.
      id = R.id.barrierUserIdBottom;
      Barrier barrierUserIdBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierUserIdBottom == null) {
        break missingId;
      }

      id = R.id.btnNewMessage;
      ImageButton btnNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMessage == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      ImageView btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      ImageView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.etChatInput;
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageViewAutoLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivHeaderAvatar;
      ImageView ivHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.ivHeaderFollow;
      ImageView ivHeaderFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderFollow == null) {
        break missingId;
      }

      id = R.id.ivHeaderMore;
      ImageView ivHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderMore == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layoutChatInput;
      LinearLayout layoutChatInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInput == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutNewMessage;
      LinearLayout layoutNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewMessage == null) {
        break missingId;
      }

      id = R.id.layoutUserCard;
      ConstraintLayout layoutUserCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCard == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // The cast runs only after the sixteen lookups above have succeeded, so a root of the wrong
      // type is reported only when those children exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvChatCounter;
      TextView tvChatCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCounter == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      MarqueeTextview tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvNewMessage;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.vExtra;
      View vExtra = ViewBindings.findChildViewById(rootView, id);
      if (vExtra == null) {
        break missingId;
      }

      id = R.id.vPremiumTag;
      PremiumTagView vPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (vPremiumTag == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all 25 children are non-null and the constructor can be
      // called.
      id = R.id.vUserBadge;
      TagsView vUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (vUserBadge == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both rootView and main hold the same object.
      return new ActivityPrivateChatBinding((ConstraintLayout) rootView, barrierUserIdBottom,
          btnNewMessage, btnTrack, btnTransfer, etChatInput, ivBack, ivGift, ivHeaderAvatar,
          ivHeaderFollow, ivHeaderMore, ivSend, layoutChatInput, layoutHeader, layoutNewMessage,
          layoutUserCard, llInfo, main, rvList, tvChatCounter, tvHeaderName, tvNewMessage, tvUserId,
          vExtra, vPremiumTag, vStatusBar, vUserBadge);
    }
    // Turns the failing numeric id into its resource name so the message reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

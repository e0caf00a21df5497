/*
 * Binds the activity_user_home_page layout to typed, non-null references, so callers reach its
 * views through fields instead of repeated lookups. Callers get an instance either from inflate,
 * which inflates the layout and hands the new tree to bind, or from bind directly with a view tree
 * they already hold. bind looks up each required child by resource ID in a fixed order. It calls
 * the private constructor only once all of them are found, so no field is left null. The first
 * lookup that fails ends binding with a NullPointerException that names that ID. getRoot returns
 * the ConstraintLayout at the top of the tree.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.PremiumTagView;
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;
import com.youth.banner.Banner;

/**
 * Holds only the view references captured at bind time and never queries the tree again. Because
 * the fields are final, views added to or replaced in the tree afterwards are not reflected here.
 */
public final class ActivityUserHomePageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it was given to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerPhoto;

  @NonNull
  public final ImageViewAutoLayout ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCpHead;

  @NonNull
  public final ImageView ivCpOtherAvatar;

  @NonNull
  public final ImageView ivCpOtherAvatarFrame;

  @NonNull
  public final ImageView ivCpSelfAvatar;

  @NonNull
  public final ImageView ivCpSelfAvatarFrame;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final AvatarFrameView ivHead;

  @NonNull
  public final ConstraintLayout layoutCpCard;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast. The same
   * holds for llRoomGap.
   */
  @NonNull
  public final View llBottomLine;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llRoom;

  @NonNull
  public final View llRoomGap;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final ProgressBar pbCpExp;

  @NonNull
  public final TabLayout tlWall;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvCpDays;

  @NonNull
  public final TextView tvCpExp;

  @NonNull
  public final TextView tvCpLevel;

  @NonNull
  public final TextView tvCpOtherName;

  @NonNull
  public final TextView tvCpSelfName;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvId;

  /**
   * Typed as MarqueeGradientTextview rather than TextView, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final MarqueeGradientTextview tvName;

  @NonNull
  public final TextView tvReceiveNum;

  @NonNull
  public final TextView tvSentNum;

  @NonNull
  public final PremiumTagView vPremiumTag;

  @NonNull
  public final TagsView vUserBadge;

  /**
   * Held as a NestedScrollView, not a pager. The only ViewPager2 in this binding is vpWall.
   */
  @NonNull
  public final NestedScrollView vpContent;

  @NonNull
  public final ViewPager2 vpWall;

  private ActivityUserHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerPhoto, @NonNull ImageViewAutoLayout ivBack, @NonNull ImageView ivCopy,
      @NonNull ImageView ivCpHead, @NonNull ImageView ivCpOtherAvatar,
      @NonNull ImageView ivCpOtherAvatarFrame, @NonNull ImageView ivCpSelfAvatar,
      @NonNull ImageView ivCpSelfAvatarFrame, @NonNull ImageView ivEdit,
      @NonNull ImageView ivFollow, @NonNull AvatarFrameView ivHead,
      @NonNull ConstraintLayout layoutCpCard, @NonNull LinearLayout llBottom,
      @NonNull View llBottomLine, @NonNull LinearLayout llChat, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llExtraInfo, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llRoom, @NonNull View llRoomGap, @NonNull LinearLayout llTrack,
      @NonNull ProgressBar pbCpExp, @NonNull TabLayout tlWall, @NonNull TextView tvBio,
      @NonNull TextView tvCpDays, @NonNull TextView tvCpExp, @NonNull TextView tvCpLevel,
      @NonNull TextView tvCpOtherName, @NonNull TextView tvCpSelfName, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowNum, @NonNull TextView tvId,
      @NonNull MarqueeGradientTextview tvName, @NonNull TextView tvReceiveNum,
      @NonNull TextView tvSentNum, @NonNull PremiumTagView vPremiumTag,
      @NonNull TagsView vUserBadge, @NonNull NestedScrollView vpContent, @NonNull ViewPager2 vpWall) {
    this.rootView = rootView;
    this.bannerPhoto = bannerPhoto;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivCpHead = ivCpHead;
    this.ivCpOtherAvatar = ivCpOtherAvatar;
    this.ivCpOtherAvatarFrame = ivCpOtherAvatarFrame;
    this.ivCpSelfAvatar = ivCpSelfAvatar;
    this.ivCpSelfAvatarFrame = ivCpSelfAvatarFrame;
    this.ivEdit = ivEdit;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.layoutCpCard = layoutCpCard;
    this.llBottom = llBottom;
    this.llBottomLine = llBottomLine;
    this.llChat = llChat;
    this.llCopy = llCopy;
    this.llExtraInfo = llExtraInfo;
    this.llFollow = llFollow;
    this.llRoom = llRoom;
    this.llRoomGap = llRoomGap;
    this.llTrack = llTrack;
    this.pbCpExp = pbCpExp;
    this.tlWall = tlWall;
    this.tvBio = tvBio;
    this.tvCpDays = tvCpDays;
    this.tvCpExp = tvCpExp;
    this.tvCpLevel = tvCpLevel;
    this.tvCpOtherName = tvCpOtherName;
    this.tvCpSelfName = tvCpSelfName;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvReceiveNum = tvReceiveNum;
    this.tvSentNum = tvSentNum;
    this.vPremiumTag = vPremiumTag;
    this.vUserBadge = vUserBadge;
    this.vpContent = vpContent;
    this.vpWall = vpWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, namely the view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has nothing to build LayoutParams from, and the
    // root's layout_ attributes are dropped. Use the three-argument form when the future parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's LayoutParams from it. Attaching
    // is always false in this call and is done by hand below, because with attach set to true
    // inflate returns the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_user_home_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomePageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so it still
    // names the view that failed when control leaves the block below.
    int id;
    // A labeled block that gives all failures one exit: each break skips the return at its end and
    // lands on the error code after it. Lookups run in field order, so when several views are
    // absent only the first in this order is reported. For example, with iv_copy and tv_bio both
    // missing, binding stops at iv_copy and the message names that ID.
    missingId: {
      id = R.id.banner_photo;
      // findChildViewById is generic and its type is inferred from the variable. If a view of
      // another class carries this ID, the assignment throws ClassCastException here instead of
      // the missing-view error.
      Banner bannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bannerPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageViewAutoLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_cp_head;
      ImageView ivCpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpHead == null) {
        break missingId;
      }

      id = R.id.ivCpOtherAvatar;
      ImageView ivCpOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpOtherAvatar == null) {
        break missingId;
      }

      id = R.id.ivCpOtherAvatarFrame;
      ImageView ivCpOtherAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCpOtherAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCpSelfAvatar;
      ImageView ivCpSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivCpSelfAvatarFrame;
      ImageView ivCpSelfAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCpSelfAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AvatarFrameView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layoutCpCard;
      ConstraintLayout layoutCpCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_line;
      View llBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_room;
      LinearLayout llRoom = ViewBindings.findChildViewById(rootView, id);
      if (llRoom == null) {
        break missingId;
      }

      id = R.id.ll_room_gap;
      View llRoomGap = ViewBindings.findChildViewById(rootView, id);
      if (llRoomGap == null) {
        break missingId;
      }

      id = R.id.ll_track;
      LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
      if (llTrack == null) {
        break missingId;
      }

      id = R.id.pbCpExp;
      ProgressBar pbCpExp = ViewBindings.findChildViewById(rootView, id);
      if (pbCpExp == null) {
        break missingId;
      }

      id = R.id.tl_wall;
      TabLayout tlWall = ViewBindings.findChildViewById(rootView, id);
      if (tlWall == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvCpDays;
      TextView tvCpDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCpDays == null) {
        break missingId;
      }

      id = R.id.tvCpExp;
      TextView tvCpExp = ViewBindings.findChildViewById(rootView, id);
      if (tvCpExp == null) {
        break missingId;
      }

      id = R.id.tvCpLevel;
      TextView tvCpLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCpLevel == null) {
        break missingId;
      }

      id = R.id.tvCpOtherName;
      TextView tvCpOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpOtherName == null) {
        break missingId;
      }

      id = R.id.tvCpSelfName;
      TextView tvCpSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpSelfName == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeGradientTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_receive_num;
      TextView tvReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNum == null) {
        break missingId;
      }

      id = R.id.tv_sent_num;
      TextView tvSentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSentNum == null) {
        break missingId;
      }

      id = R.id.vPremiumTag;
      PremiumTagView vPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (vPremiumTag == null) {
        break missingId;
      }

      id = R.id.vUserBadge;
      TagsView vUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (vUserBadge == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NestedScrollView vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vp_wall;
      ViewPager2 vpWall = ViewBindings.findChildViewById(rootView, id);
      if (vpWall == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's top element
      // is a ConstraintLayout; a root of any other class throws ClassCastException even though all
      // children were found.
      return new ActivityUserHomePageBinding((ConstraintLayout) rootView, bannerPhoto, ivBack,
          ivCopy, ivCpHead, ivCpOtherAvatar, ivCpOtherAvatarFrame, ivCpSelfAvatar,
          ivCpSelfAvatarFrame, ivEdit, ivFollow, ivHead, layoutCpCard, llBottom, llBottomLine,
          llChat, llCopy, llExtraInfo, llFollow, llRoom, llRoomGap, llTrack, pbCpExp, tlWall, tvBio,
          tvCpDays, tvCpExp, tvCpLevel, tvCpOtherName, tvCpSelfName, tvFansNum, tvFollow,
          tvFollowNum, tvId, tvName, tvReceiveNum, tvSentNum, vPremiumTag, vUserBadge, vpContent,
          vpWall);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message identifies the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

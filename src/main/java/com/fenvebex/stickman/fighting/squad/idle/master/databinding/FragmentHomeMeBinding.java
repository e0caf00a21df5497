/*
 * Holds typed references to the views of the fragment_home_me layout, whose root is a ScrollView.
 * The inflate methods build the view tree and pass it to bind. bind looks up each required child
 * by id in a fixed order and calls the private constructor only after every lookup succeeds, so no
 * public field of a binding is ever null. If a lookup comes back empty, bind stops at that view
 * and throws a NullPointerException naming its resource, and no binding is made. The root object
 * serves twice: as the result of getRoot and as the homeMeScroll field.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.PremiumTagView;
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance. It
 * implements ViewBinding so callers can reach the tree through getRoot.
 */
public final class FragmentHomeMeBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind stores this same object in homeMeScroll as well.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and the ones after it hold descendants of rootView that bind found by id. Each is
   * final and set once in the constructor, and none is null because bind throws before
   * constructing if any lookup fails.
   */
  @NonNull
  public final LinearLayout cardCoin;

  @NonNull
  public final FrameLayout cardMenu;

  @NonNull
  public final ConstraintLayout cardVip;

  @NonNull
  public final FrameLayout flSettings;

  /**
   * Not found by a lookup: bind fills it with rootView itself, so it is the same ScrollView that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView homeMeScroll;

  /**
   * Typed as the custom AvatarFrameView, so bind's assignment checks the class of the view it
   * finds. A view with this id of another class fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ConstraintLayout layoutDiamond;

  @NonNull
  public final LinearLayout layoutSettingList;

  @NonNull
  public final LinearLayout layoutWebviewSettingsContainer;

  @NonNull
  public final LinearLayout llSidCopy;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout rowBackpack;

  @NonNull
  public final LinearLayout rowFans;

  @NonNull
  public final LinearLayout rowFeedback;

  @NonNull
  public final LinearLayout rowFollowing;

  @NonNull
  public final LinearLayout rowFriends;

  @NonNull
  public final LinearLayout rowLevel;

  @NonNull
  public final LinearLayout rowSetting;

  @NonNull
  public final LinearLayout rowStore;

  @NonNull
  public final LinearLayout rowVisitors;

  @NonNull
  public final TextView tvBackpack;

  @NonNull
  public final TextView tvBalanceCoin;

  @NonNull
  public final TextView tvBalanceDiamond;

  @NonNull
  public final TextView tvDiamondText;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvFriendsCount;

  @NonNull
  public final TextView tvGoldText;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final MarqueeGradientTextview tvNickname;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSid;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvVisitorsBadge;

  @NonNull
  public final TextView tvVisitorsCount;

  @NonNull
  public final TextView tvVisitorsLabel;

  @NonNull
  public final PremiumTagView vPT;

  @NonNull
  public final TagsView vUserBadge;

  /**
   * Only bind calls this, and only after all lookups succeed. The arguments must follow the field
   * order exactly: many neighbouring parameters share a type, so swapping two of them would
   * compile but bind the wrong views.
   */
  private FragmentHomeMeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout cardCoin,
      @NonNull FrameLayout cardMenu, @NonNull ConstraintLayout cardVip,
      @NonNull FrameLayout flSettings, @NonNull ScrollView homeMeScroll,
      @NonNull AvatarFrameView ivAvatar, @NonNull ImageView ivCopy, @NonNull ImageView ivEdit,
      @NonNull ConstraintLayout layoutDiamond, @NonNull LinearLayout layoutSettingList,
      @NonNull LinearLayout layoutWebviewSettingsContainer, @NonNull LinearLayout llSidCopy,
      @NonNull LinearLayout llUser, @NonNull LinearLayout rowBackpack,
      @NonNull LinearLayout rowFans, @NonNull LinearLayout rowFeedback,
      @NonNull LinearLayout rowFollowing, @NonNull LinearLayout rowFriends,
      @NonNull LinearLayout rowLevel, @NonNull LinearLayout rowSetting,
      @NonNull LinearLayout rowStore, @NonNull LinearLayout rowVisitors,
      @NonNull TextView tvBackpack, @NonNull TextView tvBalanceCoin,
      @NonNull TextView tvBalanceDiamond, @NonNull TextView tvDiamondText,
      @NonNull TextView tvFansCount, @NonNull TextView tvFeedback,
      @NonNull TextView tvFollowingCount, @NonNull TextView tvFriendsCount,
      @NonNull TextView tvGoldText, @NonNull TextView tvLevel,
      @NonNull MarqueeGradientTextview tvNickname, @NonNull TextView tvSetting,
      @NonNull TextView tvSid, @NonNull TextView tvStore, @NonNull TextView tvVisitorsBadge,
      @NonNull TextView tvVisitorsCount, @NonNull TextView tvVisitorsLabel,
      @NonNull PremiumTagView vPT, @NonNull TagsView vUserBadge) {
    this.rootView = rootView;
    this.cardCoin = cardCoin;
    this.cardMenu = cardMenu;
    this.cardVip = cardVip;
    this.flSettings = flSettings;
    this.homeMeScroll = homeMeScroll;
    this.ivAvatar = ivAvatar;
    this.ivCopy = ivCopy;
    this.ivEdit = ivEdit;
    this.layoutDiamond = layoutDiamond;
    this.layoutSettingList = layoutSettingList;
    this.layoutWebviewSettingsContainer = layoutWebviewSettingsContainer;
    this.llSidCopy = llSidCopy;
    this.llUser = llUser;
    this.rowBackpack = rowBackpack;
    this.rowFans = rowFans;
    this.rowFeedback = rowFeedback;
    this.rowFollowing = rowFollowing;
    this.rowFriends = rowFriends;
    this.rowLevel = rowLevel;
    this.rowSetting = rowSetting;
    this.rowStore = rowStore;
    this.rowVisitors = rowVisitors;
    this.tvBackpack = tvBackpack;
    this.tvBalanceCoin = tvBalanceCoin;
    this.tvBalanceDiamond = tvBalanceDiamond;
    this.tvDiamondText = tvDiamondText;
    this.tvFansCount = tvFansCount;
    this.tvFeedback = tvFeedback;
    this.tvFollowingCount = tvFollowingCount;
    this.tvFriendsCount = tvFriendsCount;
    this.tvGoldText = tvGoldText;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvSetting = tvSetting;
    this.tvSid = tvSid;
    this.tvStore = tvStore;
    this.tvVisitorsBadge = tvVisitorsBadge;
    this.tvVisitorsCount = tvVisitorsCount;
    this.tvVisitorsLabel = tvVisitorsLabel;
    this.vPT = vPT;
    this.vUserBadge = vUserBadge;
  }

  /**
   * Required by ViewBinding; the return type is narrowed to ScrollView so callers need no cast,
   * and it is the same object as homeMeScroll.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout attributes into LayoutParams, so
   * whoever adds the view later must supply them.
   */
  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Attach is
    // always false here because attaching is done below, which means bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_home_me, parent, false);
    // When attachToParent is true, parent must be non-null; addView puts the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView containing all the listed ids, not only one made
   * by inflate.
   */
  @NonNull
  public static FragmentHomeMeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed check jump past the return to the shared error path. id
    // is declared outside the block so it still holds the failing id after the break.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names cardCoin
      // first, then card_menu, and so on.
      id = R.id.cardCoin;
      LinearLayout cardCoin = ViewBindings.findChildViewById(rootView, id);
      if (cardCoin == null) {
        break missingId;
      }

      id = R.id.card_menu;
      FrameLayout cardMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.cardVip;
      ConstraintLayout cardVip = ViewBindings.findChildViewById(rootView, id);
      if (cardVip == null) {
        break missingId;
      }

      id = R.id.flSettings;
      FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
      if (flSettings == null) {
        break missingId;
      }

      // The root doubles as homeMeScroll. This cast throws ClassCastException, not the
      // missing-view error, when the root is not a ScrollView, but only once the four lookups
      // above have passed.
      ScrollView homeMeScroll = (ScrollView) rootView;

      id = R.id.iv_avatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layout_diamond;
      ConstraintLayout layoutDiamond = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiamond == null) {
        break missingId;
      }

      id = R.id.layout_setting_list;
      LinearLayout layoutSettingList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingList == null) {
        break missingId;
      }

      id = R.id.layout_webview_settings_container;
      LinearLayout layoutWebviewSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebviewSettingsContainer == null) {
        break missingId;
      }

      id = R.id.ll_sid_copy;
      LinearLayout llSidCopy = ViewBindings.findChildViewById(rootView, id);
      if (llSidCopy == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.row_backpack;
      LinearLayout rowBackpack = ViewBindings.findChildViewById(rootView, id);
      if (rowBackpack == null) {
        break missingId;
      }

      id = R.id.row_fans;
      LinearLayout rowFans = ViewBindings.findChildViewById(rootView, id);
      if (rowFans == null) {
        break missingId;
      }

      id = R.id.row_feedback;
      LinearLayout rowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rowFeedback == null) {
        break missingId;
      }

      id = R.id.row_following;
      LinearLayout rowFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rowFollowing == null) {
        break missingId;
      }

      id = R.id.row_friends;
      LinearLayout rowFriends = ViewBindings.findChildViewById(rootView, id);
      if (rowFriends == null) {
        break missingId;
      }

      id = R.id.row_level;
      LinearLayout rowLevel = ViewBindings.findChildViewById(rootView, id);
      if (rowLevel == null) {
        break missingId;
      }

      id = R.id.row_setting;
      LinearLayout rowSetting = ViewBindings.findChildViewById(rootView, id);
      if (rowSetting == null) {
        break missingId;
      }

      id = R.id.row_store;
      LinearLayout rowStore = ViewBindings.findChildViewById(rootView, id);
      if (rowStore == null) {
        break missingId;
      }

      id = R.id.row_visitors;
      LinearLayout rowVisitors = ViewBindings.findChildViewById(rootView, id);
      if (rowVisitors == null) {
        break missingId;
      }

      id = R.id.tv_backpack;
      TextView tvBackpack = ViewBindings.findChildViewById(rootView, id);
      if (tvBackpack == null) {
        break missingId;
      }

      id = R.id.tv_balance_coin;
      TextView tvBalanceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoin == null) {
        break missingId;
      }

      id = R.id.tv_balance_diamond;
      TextView tvBalanceDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDiamond == null) {
        break missingId;
      }

      id = R.id.tvDiamondText;
      TextView tvDiamondText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondText == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_friends_count;
      TextView tvFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsCount == null) {
        break missingId;
      }

      id = R.id.tvGoldText;
      TextView tvGoldText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      // Assigning to MarqueeGradientTextview checks the found view's class, so a plain TextView
      // with this id throws ClassCastException here.
      MarqueeGradientTextview tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_sid;
      TextView tvSid = ViewBindings.findChildViewById(rootView, id);
      if (tvSid == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_visitors_badge;
      TextView tvVisitorsBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsBadge == null) {
        break missingId;
      }

      id = R.id.tv_visitors_count;
      TextView tvVisitorsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsCount == null) {
        break missingId;
      }

      id = R.id.tv_visitors_label;
      TextView tvVisitorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsLabel == null) {
        break missingId;
      }

      // vPT and vUserBadge are looked up last, so a layout lacking them is reported only after
      // every earlier id has resolved.
      id = R.id.vPT;
      PremiumTagView vPT = ViewBindings.findChildViewById(rootView, id);
      if (vPT == null) {
        break missingId;
      }

      id = R.id.vUserBadge;
      TagsView vUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (vUserBadge == null) {
        break missingId;
      }

      // The root appears twice in this call: once cast as rootView and once as homeMeScroll, which
      // already holds the same object.
      return new FragmentHomeMeBinding((ScrollView) rootView, cardCoin, cardMenu, cardVip,
          flSettings, homeMeScroll, ivAvatar, ivCopy, ivEdit, layoutDiamond, layoutSettingList,
          layoutWebviewSettingsContainer, llSidCopy, llUser, rowBackpack, rowFans, rowFeedback,
          rowFollowing, rowFriends, rowLevel, rowSetting, rowStore, rowVisitors, tvBackpack,
          tvBalanceCoin, tvBalanceDiamond, tvDiamondText, tvFansCount, tvFeedback,
          tvFollowingCount, tvFriendsCount, tvGoldText, tvLevel, tvNickname, tvSetting, tvSid,
          tvStore, tvVisitorsBadge, tvVisitorsCount, tvVisitorsLabel, vPT, vUserBadge);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

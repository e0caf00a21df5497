/*
 * Binds the item_room_rank_user layout and exposes its six child views as typed fields: an
 * AvatarFrameView, a coin ImageView, score and rank-number TextViews, a MarqueeGradientTextview
 * for the name and a UserBadgeView, all under a LinearLayout root. The inflate overloads inflate
 * the layout and pass its root to bind, which can also be called on a root inflated elsewhere.
 * bind looks up every child and either returns an instance with all fields set or throws before
 * any instance exists.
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
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.UserBadgeView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemRoomRankUserBinding implements ViewBinding {
  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoinScore;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final MarqueeGradientTextview tvUserName;

  @NonNull
  public final UserBadgeView userBadgeView;

  private final LinearLayout rootView;

  private ItemRoomRankUserBinding(@NonNull LinearLayout rootView, @NonNull AvatarFrameView ivAvatar,
      @NonNull ImageView ivCoin, @NonNull TextView tvCoinScore, @NonNull TextView tvRankNumber,
      @NonNull MarqueeGradientTextview tvUserName, @NonNull UserBadgeView userBadgeView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.tvCoinScore = tvCoinScore;
    this.tvRankNumber = tvRankNumber;
    this.tvUserName = tvUserName;
    this.userBadgeView = userBadgeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRankUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the addView
    // call, so bind receives the inflated root rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.item_room_rank_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRankUserBinding bind(@NonNull View rootView) {
    int id;
    // For example, on a root lacking tvRankNumber, the first three lookups succeed, id is set to
    // R.id.tvRankNumber, and that lookup returns null. Control then jumps past the return to the
    // throw, whose message names that ID.
    missingId: {
      id = R.id.ivAvatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinScore;
      TextView tvCoinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinScore == null) {
        break missingId;
      }

      id = R.id.tvRankNumber;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemRoomRankUserBinding((LinearLayout) rootView, ivAvatar, ivCoin, tvCoinScore,
          tvRankNumber, tvUserName, userBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

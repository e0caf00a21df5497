/*
 * Binds the fragment_rk_list layout, whose SmartRefreshLayout root holds a RecyclerView and a set
 * of RkMy views: avatar, badge, nick, point, rank, room ID and coin. inflate builds the tree and
 * hands the root to bind. bind resolves thirteen child IDs in a fixed order and stops at the first
 * absent one to throw an exception that names it. Otherwise it passes every view to the private
 * constructor, so each public field refers to a real view for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;
import com.zallatix.live.common.widgets.cls.UserBadgeView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRkListBinding implements ViewBinding {
  /**
   * Holds the same object as rslMain, because bind takes both from the view it is given.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AvatarFrameView afvRkMyAvatar;

  @NonNull
  public final ConstraintLayout clRkContent;

  @NonNull
  public final FrameLayout flRkMyRank;

  @NonNull
  public final ImageView ivRkMyCoin;

  @NonNull
  public final ImageView ivRkMyRankBg;

  @NonNull
  public final LinearLayout llRkMyCoin;

  @NonNull
  public final UserBadgeView pvRkMyBadge;

  /**
   * The root itself, exposed under its own field name. It is not a separate child, so refreshing
   * and the root view are one object.
   */
  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvRkList;

  @NonNull
  public final MarqueeTextview tvRkMyNick;

  @NonNull
  public final TextView tvRkMyPoint;

  @NonNull
  public final TextView tvRkMyRank;

  @NonNull
  public final TextView tvRkMyRoomId;

  @NonNull
  public final View viewRkNavInset;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private FragmentRkListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AvatarFrameView afvRkMyAvatar, @NonNull ConstraintLayout clRkContent,
      @NonNull FrameLayout flRkMyRank, @NonNull ImageView ivRkMyCoin,
      @NonNull ImageView ivRkMyRankBg, @NonNull LinearLayout llRkMyCoin,
      @NonNull UserBadgeView pvRkMyBadge, @NonNull SmartRefreshLayout rslMain,
      @NonNull RecyclerView rvRkList, @NonNull MarqueeTextview tvRkMyNick,
      @NonNull TextView tvRkMyPoint, @NonNull TextView tvRkMyRank,
      @NonNull TextView tvRkMyRoomId, @NonNull View viewRkNavInset) {
    this.rootView = rootView;
    this.afvRkMyAvatar = afvRkMyAvatar;
    this.clRkContent = clRkContent;
    this.flRkMyRank = flRkMyRank;
    this.ivRkMyCoin = ivRkMyCoin;
    this.ivRkMyRankBg = ivRkMyRankBg;
    this.llRkMyCoin = llRkMyCoin;
    this.pvRkMyBadge = pvRkMyBadge;
    this.rslMain = rslMain;
    this.rvRkList = rvRkList;
    this.tvRkMyNick = tvRkMyNick;
    this.tvRkMyPoint = tvRkMyPoint;
    this.tvRkMyRank = tvRkMyRank;
    this.tvRkMyRoomId = tvRkMyRoomId;
    this.viewRkNavInset = viewRkNavInset;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRkListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that inflate returns this layout's root, which bind needs, rather
    // than the parent; the optional addView below does the attaching. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_rk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRkListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // Each step assigns id before its lookup, so a break always reports the view that was just
    // searched for. Views after the first missing one are not looked up at all.
    missingId: {
      id = R.id.afvRkMyAvatar;
      AvatarFrameView afvRkMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (afvRkMyAvatar == null) {
        break missingId;
      }

      id = R.id.clRkContent;
      ConstraintLayout clRkContent = ViewBindings.findChildViewById(rootView, id);
      if (clRkContent == null) {
        break missingId;
      }

      id = R.id.flRkMyRank;
      FrameLayout flRkMyRank = ViewBindings.findChildViewById(rootView, id);
      if (flRkMyRank == null) {
        break missingId;
      }

      id = R.id.ivRkMyCoin;
      ImageView ivRkMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRkMyCoin == null) {
        break missingId;
      }

      id = R.id.ivRkMyRankBg;
      ImageView ivRkMyRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRkMyRankBg == null) {
        break missingId;
      }

      id = R.id.llRkMyCoin;
      LinearLayout llRkMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (llRkMyCoin == null) {
        break missingId;
      }

      id = R.id.pvRkMyBadge;
      UserBadgeView pvRkMyBadge = ViewBindings.findChildViewById(rootView, id);
      if (pvRkMyBadge == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // the view it starts from and never returns that view itself. A root of another type throws
      // ClassCastException here, before rvRkList and the later views are checked.
      SmartRefreshLayout rslMain = (SmartRefreshLayout) rootView;

      id = R.id.rvRkList;
      RecyclerView rvRkList = ViewBindings.findChildViewById(rootView, id);
      if (rvRkList == null) {
        break missingId;
      }

      id = R.id.tvRkMyNick;
      MarqueeTextview tvRkMyNick = ViewBindings.findChildViewById(rootView, id);
      if (tvRkMyNick == null) {
        break missingId;
      }

      id = R.id.tvRkMyPoint;
      TextView tvRkMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRkMyPoint == null) {
        break missingId;
      }

      id = R.id.tvRkMyRank;
      TextView tvRkMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRkMyRank == null) {
        break missingId;
      }

      id = R.id.tvRkMyRoomId;
      TextView tvRkMyRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRkMyRoomId == null) {
        break missingId;
      }

      id = R.id.viewRkNavInset;
      View viewRkNavInset = ViewBindings.findChildViewById(rootView, id);
      if (viewRkNavInset == null) {
        break missingId;
      }

      // The same cast as rslMain above; at this point it cannot fail, since the earlier cast
      // already succeeded.
      return new FragmentRkListBinding((SmartRefreshLayout) rootView, afvRkMyAvatar, clRkContent,
          flRkMyRank, ivRkMyCoin, ivRkMyRankBg, llRkMyCoin, pvRkMyBadge, rslMain, rvRkList,
          tvRkMyNick, tvRkMyPoint, tvRkMyRank, tvRkMyRoomId, viewRkNavInset);
    }
    // Reached only by a break. getResourceName turns the int ID into a readable name, so a missing
    // tvRkMyRank gives a message ending in id/tvRkMyRank rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

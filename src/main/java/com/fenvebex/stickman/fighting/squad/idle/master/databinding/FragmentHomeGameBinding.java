/*
 * Binds fragment_home_game, a layout rooted in a FrameLayout, to thirteen typed children,
 * including a SmartRefreshLayout, a RecyclerView and an EmptyListPlaceholderView. inflate creates
 * the tree, using the parent only for layout parameters, and passes the root to bind. bind looks
 * up each child by ID in declaration order with ViewBindings.findChildViewById and stops at the
 * first absent one, reporting its resource name. Otherwise it casts the root to FrameLayout and
 * builds the holder. All fields are final, so each inflated tree needs its own binding.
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
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeGameBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. This is the outer FrameLayout, distinct from
   * floatAnimView, which is a child FrameLayout found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EmptyListPlaceholderView emptyView;

  @NonNull
  public final FrameLayout floatAnimView;

  @NonNull
  public final ImageView ivGameTop;

  /**
   * Each of the three ivRankAvatar fields is a separate required lookup, so a layout with only two
   * of them fails in bind at ivRankAvatar3.
   */
  @NonNull
  public final ImageView ivRankAvatar1;

  @NonNull
  public final ImageView ivRankAvatar2;

  @NonNull
  public final ImageView ivRankAvatar3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGameBalance;

  @NonNull
  public final LinearLayout llGameRank;

  /**
   * Here rslMain is a child found by ID, unlike in FragmentHomeChatBinding, where it is the root
   * itself.
   */
  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCoinBalance;

  private FragmentHomeGameBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull EmptyListPlaceholderView emptyView, @NonNull FrameLayout floatAnimView,
      @NonNull ImageView ivGameTop, @NonNull ImageView ivRankAvatar1,
      @NonNull ImageView ivRankAvatar2, @NonNull ImageView ivRankAvatar3,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llGameBalance,
      @NonNull LinearLayout llGameRank, @NonNull SmartRefreshLayout rslMain,
      @NonNull RecyclerView rvList, @NonNull TextView tvCoinBalance) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.emptyView = emptyView;
    this.floatAnimView = floatAnimView;
    this.ivGameTop = ivGameTop;
    this.ivRankAvatar1 = ivRankAvatar1;
    this.ivRankAvatar2 = ivRankAvatar2;
    this.ivRankAvatar3 = ivRankAvatar3;
    this.llBottom = llBottom;
    this.llGameBalance = llGameBalance;
    this.llGameRank = llGameRank;
    this.rslMain = rslMain;
    this.rvList = rvList;
    this.tvCoinBalance = tvCoinBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGameBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block to report its ID.
    int id;
    missingId: {
      id = R.id.clTop;
      // findChildViewById returns a generic type inferred from the local variable, so a view with
      // this ID but of another class throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyListPlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.floatAnimView;
      FrameLayout floatAnimView = ViewBindings.findChildViewById(rootView, id);
      if (floatAnimView == null) {
        break missingId;
      }

      id = R.id.ivGameTop;
      ImageView ivGameTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTop == null) {
        break missingId;
      }

      id = R.id.ivRankAvatar1;
      ImageView ivRankAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivRankAvatar2;
      ImageView ivRankAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivRankAvatar3;
      ImageView ivRankAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankAvatar3 == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llGameBalance;
      LinearLayout llGameBalance = ViewBindings.findChildViewById(rootView, id);
      if (llGameBalance == null) {
        break missingId;
      }

      id = R.id.llGameRank;
      LinearLayout llGameRank = ViewBindings.findChildViewById(rootView, id);
      if (llGameRank == null) {
        break missingId;
      }

      id = R.id.rslMain;
      SmartRefreshLayout rslMain = ViewBindings.findChildViewById(rootView, id);
      if (rslMain == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast to FrameLayout is the last
      // check.
      return new FragmentHomeGameBinding((FrameLayout) rootView, clTop, emptyView, floatAnimView,
          ivGameTop, ivRankAvatar1, ivRankAvatar2, ivRankAvatar3, llBottom, llGameBalance, llGameRank,
          rslMain, rvList, tvCoinBalance);
    }
    // For example, if emptyView is missing after clTop has passed, id equals R.id.emptyView and
    // the message ends in id/emptyView. The later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_room_rank_header_top3 layout and exposes fourteen typed views: ivBg, llTop3, and
 * three numbered groups each made of an avatar ImageView, a name view, a score TextView and a
 * LinearLayout. Callers either inflate through one of the inflate overloads or pass an existing
 * root to bind. Every path ends in bind, which resolves all fourteen children before calling the
 * private constructor. A missing child stops the lookups and raises NullPointerException naming
 * it, so a layout edit that drops or renames one of these IDs fails inside bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;

public final class ItemRoomRankHeaderTop3Binding implements ViewBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTop1Avatar;

  @NonNull
  public final ImageView ivTop2Avatar;

  @NonNull
  public final ImageView ivTop3Avatar;

  @NonNull
  public final LinearLayout layoutTop1;

  @NonNull
  public final LinearLayout layoutTop2;

  @NonNull
  public final LinearLayout layoutTop3;

  @NonNull
  public final ConstraintLayout llTop3;

  @NonNull
  public final MarqueeGradientTextview tvTop1Name;

  @NonNull
  public final TextView tvTop1Score;

  @NonNull
  public final MarqueeGradientTextview tvTop2Name;

  @NonNull
  public final TextView tvTop2Score;

  @NonNull
  public final MarqueeGradientTextview tvTop3Name;

  @NonNull
  public final TextView tvTop3Score;

  private final LinearLayout rootView;

  /**
   * Takes the fourteen resolved children in the same order bind finds them. It is private, so only
   * bind calls it, and only after every lookup has returned non-null.
   */
  private ItemRoomRankHeaderTop3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivTop1Avatar, @NonNull ImageView ivTop2Avatar,
      @NonNull ImageView ivTop3Avatar, @NonNull LinearLayout layoutTop1,
      @NonNull LinearLayout layoutTop2, @NonNull LinearLayout layoutTop3,
      @NonNull ConstraintLayout llTop3, @NonNull MarqueeGradientTextview tvTop1Name,
      @NonNull TextView tvTop1Score, @NonNull MarqueeGradientTextview tvTop2Name,
      @NonNull TextView tvTop2Score, @NonNull MarqueeGradientTextview tvTop3Name,
      @NonNull TextView tvTop3Score) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTop1Avatar = ivTop1Avatar;
    this.ivTop2Avatar = ivTop2Avatar;
    this.ivTop3Avatar = ivTop3Avatar;
    this.layoutTop1 = layoutTop1;
    this.layoutTop2 = layoutTop2;
    this.layoutTop3 = layoutTop3;
    this.llTop3 = llTop3;
    this.tvTop1Name = tvTop1Name;
    this.tvTop1Score = tvTop1Score;
    this.tvTop2Name = tvTop2Name;
    this.tvTop2Score = tvTop2Score;
    this.tvTop3Name = tvTop3Name;
    this.tvTop3Score = tvTop3Score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRankHeaderTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRankHeaderTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent still supplies layout
    // params, and the explicit addView below then attaches the root, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_room_rank_header_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRankHeaderTop3Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next ID in id before searching, so on a break id names the first
    // missing view in this order: ivBg, the three avatars, the three layouts, llTop3, then name
    // and score for slots 1, 2 and 3.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTop1Avatar;
      ImageView ivTop1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1Avatar == null) {
        break missingId;
      }

      id = R.id.ivTop2Avatar;
      ImageView ivTop2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2Avatar == null) {
        break missingId;
      }

      id = R.id.ivTop3Avatar;
      ImageView ivTop3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3Avatar == null) {
        break missingId;
      }

      id = R.id.layoutTop1;
      LinearLayout layoutTop1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop1 == null) {
        break missingId;
      }

      id = R.id.layoutTop2;
      LinearLayout layoutTop2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop2 == null) {
        break missingId;
      }

      id = R.id.layoutTop3;
      LinearLayout layoutTop3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop3 == null) {
        break missingId;
      }

      // llTop3 is declared a ConstraintLayout here. If the view with this ID has another type, the
      // assignment from the generic lookup throws ClassCastException instead of breaking out.
      id = R.id.llTop3;
      ConstraintLayout llTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.tvTop1Name;
      MarqueeGradientTextview tvTop1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Name == null) {
        break missingId;
      }

      id = R.id.tvTop1Score;
      TextView tvTop1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Score == null) {
        break missingId;
      }

      id = R.id.tvTop2Name;
      MarqueeGradientTextview tvTop2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Name == null) {
        break missingId;
      }

      id = R.id.tvTop2Score;
      TextView tvTop2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Score == null) {
        break missingId;
      }

      id = R.id.tvTop3Name;
      MarqueeGradientTextview tvTop3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Name == null) {
        break missingId;
      }

      id = R.id.tvTop3Score;
      TextView tvTop3Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Score == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, and getRoot returns
      // this same object.
      return new ItemRoomRankHeaderTop3Binding((LinearLayout) rootView, ivBg, ivTop1Avatar,
          ivTop2Avatar, ivTop3Avatar, layoutTop1, layoutTop2, layoutTop3, llTop3, tvTop1Name,
          tvTop1Score, tvTop2Name, tvTop2Score, tvTop3Name, tvTop3Score);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

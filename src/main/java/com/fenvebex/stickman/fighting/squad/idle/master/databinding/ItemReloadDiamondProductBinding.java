/*
 * Inflates the item_reload_diamond_product layout, whose root is a ConstraintLayout, and holds its
 * diamond image, cost container and three text views as final fields. Callers use either inflate
 * overload or call bind on a view that is already inflated. Every path ends in bind, which
 * resolves each child by id and throws as soon as one is absent, so a returned instance carries
 * non-null references for all five children.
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

public final class ItemReloadDiamondProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDiamondAmount;

  @NonNull
  public final TextView tvExchange;

  private ItemReloadDiamondProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiamond, @NonNull LinearLayout layoutCost, @NonNull TextView tvCost,
      @NonNull TextView tvDiamondAmount, @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.layoutCost = layoutCost;
    this.tvCost = tvCost;
    this.tvDiamondAmount = tvDiamondAmount;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadDiamondProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadDiamondProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params.
    // Attachment happens below, and bind still runs on root, not on parent.
    View root = inflater.inflate(R.layout.item_reload_diamond_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadDiamondProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step first records the id it is about to search for, so a break leaves id pointing at
      // the missing view. The five lookups run in field order, and the first absent one decides
      // the message.
      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.layout_cost;
      LinearLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_diamond_amount;
      TextView tvDiamondAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondAmount == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children are found, so a root of
      // another type throws ClassCastException here instead of the missing-view exception.
      return new ItemReloadDiamondProductBinding((ConstraintLayout) rootView, ivDiamond, layoutCost,
          tvCost, tvDiamondAmount, tvExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The partial lookups are discarded, and the message ends in id/tv_cost when only that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_reload_product layout and binds a ConstraintLayout root with one icon and
 * three text views for bonus, coin amount and price. It follows the gold product row except for
 * the extra bonus text, which bind also requires, so a layout without tv_bonus cannot be bound
 * here. Inflation always ends in bind, which looks the children up in order and fails on the first
 * absent one.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemReloadProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Required like the other children: bind throws if the layout lacks it.
   */
  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvPrice;

  private ItemReloadProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvBonus, @NonNull TextView tvCoinAmount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBonus = tvBonus;
    this.tvCoinAmount = tvCoinAmount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens below, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reload_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Checked second, after the icon, so if both tv_bonus and tv_price are missing the exception
      // names tv_bonus, because the search stops here.
      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only built once all four lookups succeed, so no field of the result is null.
      return new ItemReloadProductBinding((ConstraintLayout) rootView, ivIcon, tvBonus,
          tvCoinAmount, tvPrice);
    }
    // Uses the id of the lookup that broke out to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

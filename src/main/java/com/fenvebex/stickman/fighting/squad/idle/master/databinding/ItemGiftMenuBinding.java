/*
 * Binds the item_gift_menu layout, a FrameLayout root with ivGiftIcon, the llGiftPrice container,
 * and the tvBackpackCount, tvGiftName and tvGiftPrice text views. Both inflate overloads end in
 * bind, which finds the five children in declaration order and constructs the binding only when
 * all of them are present. A missing child produces a NullPointerException naming it, so the
 * layout and the binding must keep the same ids.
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

public final class ItemGiftMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final LinearLayout llGiftPrice;

  @NonNull
  public final TextView tvBackpackCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public static ItemGiftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not generated from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned view as the item root. Passing
    // attachToParent true with no parent fails at addView.
    View root = inflater.inflate(R.layout.item_gift_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemGiftMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull LinearLayout llGiftPrice, @NonNull TextView tvBackpackCount,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.llGiftPrice = llGiftPrice;
    this.tvBackpackCount = tvBackpackCount;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @NonNull
  public static ItemGiftMenuBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Checks run in the order ivGiftIcon, llGiftPrice, tvBackpackCount, tvGiftName, tvGiftPrice.
      // For example, with tvGiftName absent, the first three succeed and tvGiftPrice is never
      // looked up.
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.llGiftPrice;
      LinearLayout llGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvBackpackCount;
      TextView tvBackpackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBackpackCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // Every argument here is non-null because each null result broke out above; the root is cast
      // to FrameLayout.
      return new ItemGiftMenuBinding((FrameLayout) rootView, ivGiftIcon, llGiftPrice,
          tvBackpackCount, tvGiftName, tvGiftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_rk_empty layout and exposes its icon, tip text and root LinearLayout as final
 * fields. Both inflate overloads end in bind, which finds the icon and tip text by id, reuses the
 * root as the container field, and throws with the resource name of whichever required child is
 * missing first.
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

public final class ItemRkEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRkEmptyIcon;

  /**
   * Refers to the root view itself, not a nested container; it and getRoot return one object.
   */
  @NonNull
  public final LinearLayout llRkEmptyContainer;

  @NonNull
  public final TextView tvRkEmptyTip;

  private ItemRkEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRkEmptyIcon,
      @NonNull LinearLayout llRkEmptyContainer, @NonNull TextView tvRkEmptyTip) {
    this.rootView = rootView;
    this.ivRkEmptyIcon = ivRkEmptyIcon;
    this.llRkEmptyContainer = llRkEmptyContainer;
    this.tvRkEmptyTip = tvRkEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below runs only for a true flag and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rk_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRkEmptyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Searched first, so a layout missing both the icon and the tip reports ivRkEmptyIcon.
      id = R.id.ivRkEmptyIcon;
      ImageView ivRkEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRkEmptyIcon == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llRkEmptyContainer = (LinearLayout) rootView;

      id = R.id.tvRkEmptyTip;
      TextView tvRkEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRkEmptyTip == null) {
        break missingId;
      }

      return new ItemRkEmptyBinding((LinearLayout) rootView, ivRkEmptyIcon, llRkEmptyContainer,
          tvRkEmptyTip);
    }
    // Here id still holds the lookup that returned null, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_drift_bottle_history layout, exposing the ivBottle image and the tvContent,
 * tvStatus and tvTime text views under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind verifies all four children before constructing the binding, so none of
 * the fields can be null.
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

public final class ItemDriftBottleHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static ItemDriftBottleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriftBottleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned binding rooted at the
    // inflated view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_drift_bottle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDriftBottleHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottle, @NonNull TextView tvContent, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBottle = ivBottle;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemDriftBottleHistoryBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup. For example, with only tvStatus absent, ivBottle and
    // tvContent pass, id is left at R.id.tvStatus, and tvTime is never looked up.
    missingId: {
      id = R.id.ivBottle;
      ImageView ivBottle = ViewBindings.findChildViewById(rootView, id);
      if (ivBottle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDriftBottleHistoryBinding((ConstraintLayout) rootView, ivBottle, tvContent,
          tvStatus, tvTime);
    }
    // The message carries the full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the transfer card layout so callers reach its two ImageViews and two TextViews through
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each child
 * by id, reuses the root LinearLayout itself as layoutTransferCard, and passes everything to the
 * private constructor. The fields are final and set only there, so one binding stays tied to one
 * inflated tree.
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

public final class LayoutPrivateChatTransferCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTransferCoin;

  @NonNull
  public final ImageView ivTransferIcon;

  @NonNull
  public final LinearLayout layoutTransferCard;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferDesc;

  private LayoutPrivateChatTransferCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTransferCoin, @NonNull ImageView ivTransferIcon,
      @NonNull LinearLayout layoutTransferCard, @NonNull TextView tvTransferAmount,
      @NonNull TextView tvTransferDesc) {
    this.rootView = rootView;
    this.ivTransferCoin = ivTransferCoin;
    this.ivTransferIcon = ivTransferIcon;
    this.layoutTransferCard = layoutTransferCard;
    this.tvTransferAmount = tvTransferAmount;
    this.tvTransferDesc = tvTransferDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateChatTransferCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateChatTransferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params for the root's layout
    // attributes without adding it. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_private_chat_transfer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateChatTransferCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ivTransferCoin;
      ImageView ivTransferCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferCoin == null) {
        break missingId;
      }

      id = R.id.ivTransferIcon;
      ImageView ivTransferIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the card container, which is the root
      // itself, is taken by cast instead. A root that is not a LinearLayout throws
      // ClassCastException here, after both images were found.
      LinearLayout layoutTransferCard = (LinearLayout) rootView;

      id = R.id.tvTransferAmount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.tvTransferDesc;
      TextView tvTransferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDesc == null) {
        break missingId;
      }

      return new LayoutPrivateChatTransferCardBinding((LinearLayout) rootView, ivTransferCoin,
          ivTransferIcon, layoutTransferCard, tvTransferAmount, tvTransferDesc);
    }
    // Example: if tvTransferAmount is absent, id still holds R.id.tvTransferAmount and the message
    // ends with its full package:id/tvTransferAmount name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

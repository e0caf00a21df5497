/*
 * Binds fragment_home_drift_bottle, a layout rooted in a LinearLayout, to five ImageViews and
 * three nested bindings for sub-trees. inflate builds the tree and passes it to bind, which looks
 * up each child by ID in declaration order. For the three item sub-trees, bind finds their root
 * view and hands it to ItemIconGetBinding, ItemIconMsgBinding or ItemIconSendBinding to resolve
 * the inner views. A missing view at this level throws with its resource name, and the holder does
 * not change after construction.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class FragmentHomeDriftBottleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView beachLang;

  @NonNull
  public final ImageView beachWater;

  @NonNull
  public final ImageView bottleGetting;

  @NonNull
  public final ImageView bottleSending;

  /**
   * These three fields hold binding objects, not views. Their inner views and their root are
   * reached through those bindings.
   */
  @NonNull
  public final ItemIconGetBinding itemBottleGet;

  @NonNull
  public final ItemIconMsgBinding itemBottleMsg;

  @NonNull
  public final ItemIconSendBinding itemBottleSend;

  @NonNull
  public final ImageView ivFishing;

  private FragmentHomeDriftBottleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView beachLang, @NonNull ImageView beachWater,
      @NonNull ImageView bottleGetting, @NonNull ImageView bottleSending,
      @NonNull ItemIconGetBinding itemBottleGet, @NonNull ItemIconMsgBinding itemBottleMsg,
      @NonNull ItemIconSendBinding itemBottleSend, @NonNull ImageView ivFishing) {
    this.rootView = rootView;
    this.beachLang = beachLang;
    this.beachWater = beachWater;
    this.bottleGetting = bottleGetting;
    this.bottleSending = bottleSending;
    this.itemBottleGet = itemBottleGet;
    this.itemBottleMsg = itemBottleMsg;
    this.itemBottleSend = itemBottleSend;
    this.ivFishing = ivFishing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters. Attaching is
    // left to the addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_home_drift_bottle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDriftBottleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block to report its ID.
    int id;
    missingId: {
      id = R.id.beachLang;
      ImageView beachLang = ViewBindings.findChildViewById(rootView, id);
      if (beachLang == null) {
        break missingId;
      }

      id = R.id.beachWater;
      ImageView beachWater = ViewBindings.findChildViewById(rootView, id);
      if (beachWater == null) {
        break missingId;
      }

      // These resource names use underscores (bottle_getting, bottle_sending, item_bottle_*) while
      // the fields are camelCase, so a missing-view message shows the underscore form.
      id = R.id.bottle_getting;
      ImageView bottleGetting = ViewBindings.findChildViewById(rootView, id);
      if (bottleGetting == null) {
        break missingId;
      }

      id = R.id.bottle_sending;
      ImageView bottleSending = ViewBindings.findChildViewById(rootView, id);
      if (bottleSending == null) {
        break missingId;
      }

      id = R.id.item_bottle_get;
      // Looked up as a plain View because only the sub-tree's root is needed here. The nested bind
      // below resolves the views inside it.
      View itemBottleGet = ViewBindings.findChildViewById(rootView, id);
      if (itemBottleGet == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws surfaces
      // before item_bottle_msg, item_bottle_send and ivFishing are checked.
      ItemIconGetBinding binditemBottleGet = ItemIconGetBinding.bind(itemBottleGet);

      id = R.id.item_bottle_msg;
      View itemBottleMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemBottleMsg == null) {
        break missingId;
      }
      ItemIconMsgBinding binditemBottleMsg = ItemIconMsgBinding.bind(itemBottleMsg);

      id = R.id.item_bottle_send;
      View itemBottleSend = ViewBindings.findChildViewById(rootView, id);
      if (itemBottleSend == null) {
        break missingId;
      }
      ItemIconSendBinding binditemBottleSend = ItemIconSendBinding.bind(itemBottleSend);

      id = R.id.ivFishing;
      ImageView ivFishing = ViewBindings.findChildViewById(rootView, id);
      if (ivFishing == null) {
        break missingId;
      }

      return new FragmentHomeDriftBottleBinding((LinearLayout) rootView, beachLang, beachWater,
          bottleGetting, bottleSending, binditemBottleGet, binditemBottleMsg, binditemBottleSend,
          ivFishing);
    }
    // id is set before each lookup at this level but not by the nested binds, so this message only
    // names views at this level. For example, an absent item_bottle_msg reports a name ending in
    // id/item_bottle_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

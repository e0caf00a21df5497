/*
 * Inflates the item_reload_gold_channel layout, a LinearLayout root holding a channel icon, a down
 * arrow image, a section container, a nested RecyclerView and two text views, and keeps each as a
 * final field. Both inflate overloads end in bind, the only code that calls the private
 * constructor. The nested RecyclerView gets no adapter from this code, so the caller supplies one
 * before it can show items.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemReloadGoldChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final LinearLayout llSection;

  /**
   * A list nested inside the row; bind only finds it, so whoever uses this binding must set an
   * adapter before items appear.
   */
  @NonNull
  public final RecyclerView rvChannelProducts;

  @NonNull
  public final TextView tvChannelDesc;

  @NonNull
  public final TextView tvChannelName;

  private ItemReloadGoldChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChannelIcon, @NonNull ImageView ivDown, @NonNull LinearLayout llSection,
      @NonNull RecyclerView rvChannelProducts, @NonNull TextView tvChannelDesc,
      @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannelIcon = ivChannelIcon;
    this.ivDown = ivDown;
    this.llSection = llSection;
    this.rvChannelProducts = rvChannelProducts;
    this.tvChannelDesc = tvChannelDesc;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadGoldChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: with no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadGoldChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params. When attachToParent
    // is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reload_gold_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadGoldChannelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Six lookups run in a fixed order, and id is updated before each. The first missing view is
      // the one named in the exception, for instance iv_down when iv_channel_icon exists.
      id = R.id.iv_channel_icon;
      ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ll_section;
      LinearLayout llSection = ViewBindings.findChildViewById(rootView, id);
      if (llSection == null) {
        break missingId;
      }

      id = R.id.rv_channel_products;
      // findChildViewById returns the view typed by this assignment, so a view with this id but of
      // another class fails with a ClassCastException, not a null.
      RecyclerView rvChannelProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelProducts == null) {
        break missingId;
      }

      id = R.id.tv_channel_desc;
      TextView tvChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDesc == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new ItemReloadGoldChannelBinding((LinearLayout) rootView, ivChannelIcon, ivDown,
          llSection, rvChannelProducts, tvChannelDesc, tvChannelName);
    }
    // Turns the remembered id into its resource name so the exception points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout of a popup with a FrameLayout root and eleven named children: five text views,
 * three image views, two LinearLayouts and a RecyclerView. inflate builds the tree and calls bind,
 * which resolves each child by id in declaration order. bind returns a binding only when all
 * eleven exist, and otherwise throws with the name of the first missing one. Callers then read the
 * public final fields; the binding holds no other state and does nothing further with the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewRedPacketResPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView, so the view under btnGrab in the layout only needs to be a TextView or
   * a subclass to bind.
   */
  @NonNull
  public final TextView btnGrab;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llWinners;

  @NonNull
  public final LinearLayout luckyBagPanel;

  /**
   * Exposed as a plain RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWinners;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTitle;

  private ViewRedPacketResPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGrab,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llWinners, @NonNull LinearLayout luckyBagPanel,
      @NonNull RecyclerView rvWinners, @NonNull TextView tvCountDown, @NonNull TextView tvResult,
      @NonNull TextView tvSenderName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGrab = btnGrab;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llWinners = llWinners;
    this.luckyBagPanel = luckyBagPanel;
    this.rvWinners = rvWinners;
    this.tvCountDown = tvCountDown;
    this.tvResult = tvResult;
    this.tvSenderName = tvSenderName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewRedPacketResPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedPacketResPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching also accepts a null parent when attachToParent is
    // false, but then the root gets no layout params from it.
    View root = inflater.inflate(R.layout.view_red_packet_res_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPacketResPopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Eleven lookups follow in a fixed order, and when several views are absent only the earliest
    // one in this order is reported. For example, if ivClose and tvTitle are both missing, the
    // message names ivClose's resource because the break happens at the third lookup.
    missingId: {
      id = R.id.btnGrab;
      TextView btnGrab = ViewBindings.findChildViewById(rootView, id);
      if (btnGrab == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llWinners;
      LinearLayout llWinners = ViewBindings.findChildViewById(rootView, id);
      if (llWinners == null) {
        break missingId;
      }

      id = R.id.luckyBagPanel;
      LinearLayout luckyBagPanel = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagPanel == null) {
        break missingId;
      }

      id = R.id.rvWinners;
      RecyclerView rvWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvWinners == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewRedPacketResPopupBinding((FrameLayout) rootView, btnGrab, ivAvatar, ivClose,
          ivIcon, llWinners, luckyBagPanel, rvWinners, tvCountDown, tvResult, tvSenderName,
          tvTitle);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

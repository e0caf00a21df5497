/*
 * Turns the daily sign-in dialog layout into typed references to eight child views: text labels, a
 * button, a close icon, reward rows and a horizontal scroller. inflate loads the layout without
 * attaching it, adds it to a parent if asked, and passes the root to bind. bind resolves every
 * view by ID before calling the private constructor. The fields are final and set once, so a
 * binding always holds exactly the views found at bind time. If any view is missing, bind throws
 * instead of returning a partial binding. getRoot returns the FrameLayout to use as the dialog's
 * content.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/** ViewBinding for {@link com.fenvebex.stickman.fighting.squad.idle.master.R.layout#dialog_sign_in}. */
public final class DialogSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final HorizontalScrollView hsvCycle;

  @NonNull
  public final LinearLayout llCycleRewards;

  @NonNull
  public final LinearLayout llTodayRewards;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvSignInBackpackTip;

  /**
   * This field is typed as ImageView, not TextView; bind looks it up with that type, so the layout
   * element must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvSignInClose;

  @NonNull
  public final TextView tvSignInTitle;

  private DialogSignInBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSignIn,
      @NonNull HorizontalScrollView hsvCycle, @NonNull LinearLayout llCycleRewards,
      @NonNull LinearLayout llTodayRewards, @NonNull TextView tvContinuousDays,
      @NonNull TextView tvSignInBackpackTip, @NonNull ImageView tvSignInClose,
      @NonNull TextView tvSignInTitle) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.hsvCycle = hsvCycle;
    this.llCycleRewards = llCycleRewards;
    this.llTodayRewards = llTodayRewards;
    this.tvContinuousDays = tvContinuousDays;
    this.tvSignInBackpackTip = tvSignInBackpackTip;
    this.tvSignInClose = tvSignInClose;
    this.tvSignInTitle = tvSignInTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller is responsible for adding getRoot to a dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than parent,
    // and bind needs that root; parent still supplies the layout params. When attachToParent is
    // true, addView then attaches the root, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still names the view that was not
    // found. The checks run in field order, so only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.hsvCycle;
      HorizontalScrollView hsvCycle = ViewBindings.findChildViewById(rootView, id);
      if (hsvCycle == null) {
        break missingId;
      }

      id = R.id.llCycleRewards;
      LinearLayout llCycleRewards = ViewBindings.findChildViewById(rootView, id);
      if (llCycleRewards == null) {
        break missingId;
      }

      id = R.id.llTodayRewards;
      LinearLayout llTodayRewards = ViewBindings.findChildViewById(rootView, id);
      if (llTodayRewards == null) {
        break missingId;
      }

      id = R.id.tvContinuousDays;
      TextView tvContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tvSignInBackpackTip;
      TextView tvSignInBackpackTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInBackpackTip == null) {
        break missingId;
      }

      id = R.id.tvSignInClose;
      ImageView tvSignInClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInClose == null) {
        break missingId;
      }

      id = R.id.tvSignInTitle;
      TextView tvSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a FrameLayout; a root of any other type throws
      // ClassCastException here, even after all eight lookups succeeded.
      return new DialogSignInBinding((FrameLayout) rootView, btnSignIn, hsvCycle, llCycleRewards,
          llTodayRewards, tvContinuousDays, tvSignInBackpackTip, tvSignInClose, tvSignInTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, if
    // btnSignIn and hsvCycle are found but llCycleRewards is not, the message ends with the
    // llCycleRewards entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

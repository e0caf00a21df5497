/*
 * Binds a small tag layout: a FrameLayout root holding a FrameLayout, an ImageView and a
 * MarqueeTextview, each found by id and kept in a final field. The inflate overloads build the
 * tree and delegate to bind, which either returns a binding with every field set or throws naming
 * the first absent id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;

public final class ViewPremiumTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPremium;

  @NonNull
  public final ImageView ivPremiumBg;

  /**
   * Typed as the library MarqueeTextview, so the view under this id in the layout must be that
   * class or a subclass for the assignment from findChildViewById to hold.
   */
  @NonNull
  public final MarqueeTextview tvPremiumText;

  private ViewPremiumTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPremium,
      @NonNull ImageView ivPremiumBg, @NonNull MarqueeTextview tvPremiumText) {
    this.rootView = rootView;
    this.flPremium = flPremium;
    this.ivPremiumBg = ivPremiumBg;
    this.tvPremiumText = tvPremiumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from the parent's
    // layout params without adding it; the addView below adds it only when asked.
    View root = inflater.inflate(R.layout.view_premium_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumTagBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order flPremium, ivPremiumBg, tvPremiumText, and the first null breaks
    // here with id set to that view's id.
    missingId: {
      id = R.id.flPremium;
      FrameLayout flPremium = ViewBindings.findChildViewById(rootView, id);
      if (flPremium == null) {
        break missingId;
      }

      id = R.id.ivPremiumBg;
      ImageView ivPremiumBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumBg == null) {
        break missingId;
      }

      id = R.id.tvPremiumText;
      MarqueeTextview tvPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumText == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a tree whose root is another class fails with
      // ClassCastException rather than the missing-view message.
      return new ViewPremiumTagBinding((FrameLayout) rootView, flPremium, ivPremiumBg, tvPremiumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

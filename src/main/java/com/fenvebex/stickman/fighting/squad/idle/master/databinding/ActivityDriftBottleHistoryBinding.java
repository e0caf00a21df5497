/*
 * Binds the activity_drift_bottle_history layout and exposes a TabLayout, a CommonTitleView, a
 * ViewPager2 and the root again as main. bind first casts the root, then looks up the three child
 * ids in order. It returns the binding only when all are found and otherwise throws with the name
 * of the first missing id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;

public final class ActivityDriftBottleHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleView tvTitleView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDriftBottleHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TabLayout tabLayout,
      @NonNull CommonTitleView tvTitleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.tabLayout = tabLayout;
    this.tvTitleView = tvTitleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriftBottleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriftBottleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so parent only shapes layout params; the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drift_bottle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriftBottleHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is set, so a root that is not a
      // ConstraintLayout throws ClassCastException without any findChildViewById call. main is the
      // same object as rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleView;
      CommonTitleView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDriftBottleHistoryBinding((ConstraintLayout) rootView, main, tabLayout,
          tvTitleView, viewPager);
    }
    // id is assigned before each lookup, so e.g. a missing viewPager yields its name only after
    // tabLayout and tvTitleView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

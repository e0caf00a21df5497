/*
 * Binds the activity_backpack layout and exposes eleven typed views: a LinearLayout, two Buttons,
 * a CarAnimationLayout, an ImageViewAutoLayout, an ImageView, a TabLayout, a ViewPager2, two
 * TextViews, and the root a second time as main. inflate builds the tree and hands its root to
 * bind, which checks ten ids in declaration order and throws on the first one absent. main is not
 * looked up by id; it is the root cast to ConstraintLayout, so main and getRoot return the same
 * object.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;
import com.zallatix.live.ui.items.CarAnimationLayout;

public final class ActivityBackpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final Button btnSecondaryAction;

  @NonNull
  public final CarAnimationLayout carAniView;

  @NonNull
  public final ImageViewAutoLayout ivBack;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind assigns it from the root rather
   * than by lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull Button btnPrimaryAction,
      @NonNull Button btnSecondaryAction, @NonNull CarAnimationLayout carAniView,
      @NonNull ImageViewAutoLayout ivBack, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout main, @NonNull TabLayout tabLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.carAniView = carAniView;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.main = main;
    this.tabLayout = tabLayout;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached with no parent, so no parent-derived layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only uses parent for layout params; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackpackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAction;
      Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.carAniView;
      CarAnimationLayout carAniView = ViewBindings.findChildViewById(rootView, id);
      if (carAniView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageViewAutoLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The root is cast here, between the ivTopBg and tabLayout lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException after six successful lookups and
      // before the remaining four run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and main are the same object passed twice, so the private rootView field and the
      // public main field never differ.
      return new ActivityBackpackBinding((ConstraintLayout) rootView, bottomBar, btnPrimaryAction,
          btnSecondaryAction, carAniView, ivBack, ivTopBg, main, tabLayout, tvBalance, tvTitle,
          viewPager);
    }
    // Since main never sets id, the reported name is always one of the ten looked-up ids; e.g.
    // with tvBalance missing, the message names tvBalance after tabLayout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_app_web layout, whose ConstraintLayout root contains a FrameLayout flContent
 * and a CommonTitleView. inflate builds the tree and delegates to bind, which resolves flContent
 * first and then tv_title_view. Whichever lookup fails first is the one reported in the thrown
 * NullPointerException.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;

public final class ActivityAppWebBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the passed view to ConstraintLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CommonTitleView tvTitleView;

  private ActivityAppWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull CommonTitleView tvTitleView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding manually keeps the parent's layout params
    // on the root while letting the caller choose whether to attach. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_app_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      CommonTitleView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      return new ActivityAppWebBinding((ConstraintLayout) rootView, flContent, tvTitleView);
    }
    // Reached only after a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

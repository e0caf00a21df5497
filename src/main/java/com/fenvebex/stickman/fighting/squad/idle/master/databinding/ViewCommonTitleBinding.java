/*
 * Binds the common title bar layout: a LinearLayout root holding a ConstraintLayout, a left
 * ImageView, three TextViews and a status bar View. inflate builds the tree, optionally adds it to
 * a parent, and hands the root to bind. bind resolves the children by id in a fixed order and
 * throws a NullPointerException naming the first one not found. The root itself is also exposed as
 * llNavRoot, so getRoot and llNavRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Same object as rootView; bind sets it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout llNavRoot;

  @NonNull
  public final TextView tvRightAction;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  private ViewCommonTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llNavRoot, @NonNull TextView tvRightAction,
      @NonNull TextView tvRightTitle, @NonNull TextView tvTitle, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivLeft = ivLeft;
    this.llNavRoot = llNavRoot;
    this.tvRightAction = tvRightAction;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it to the parent.
    View root = inflater.inflate(R.layout.view_common_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since the lookup helper skips rootView itself. A
      // root that is not a LinearLayout fails here with ClassCastException, before tvRightAction
      // is checked.
      LinearLayout llNavRoot = (LinearLayout) rootView;

      id = R.id.tvRightAction;
      TextView tvRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAction == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ViewCommonTitleBinding((LinearLayout) rootView, clMain, ivLeft, llNavRoot,
          tvRightAction, tvRightTitle, tvTitle, vStatusBar);
    }
    // id holds whichever lookup broke out. For example, with tv_title missing, the message names
    // tv_title and the v_status_bar check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

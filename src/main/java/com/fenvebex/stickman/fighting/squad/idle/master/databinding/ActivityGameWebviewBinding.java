/*
 * Gives typed access to the views of the activity_game_webview layout: a LinearLayout root holding
 * three FrameLayouts and a plain View. Both inflate overloads end in bind, and so does a caller
 * that already has an inflated root. bind looks up every child id in a fixed order and builds the
 * binding only when all of them are found. The first id not found stops the binding with a
 * NullPointerException naming that id, so a layout edit that drops or renames one of these ids
 * fails here, at bind time.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ActivityGameWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flGameWebContainer;

  @NonNull
  public final FrameLayout layoutGameLoading;

  @NonNull
  public final View vExtra;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field it
   * receives has already been checked non-null.
   */
  private ActivityGameWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flGameWebContainer,
      @NonNull FrameLayout layoutGameLoading, @NonNull View vExtra) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flGameWebContainer = flGameWebContainer;
    this.layoutGameLoading = layoutGameLoading;
    this.vExtra = vExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and the view is added below
    // instead; that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flGameWebContainer;
      FrameLayout flGameWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGameWebContainer == null) {
        break missingId;
      }

      id = R.id.layoutGameLoading;
      FrameLayout layoutGameLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameLoading == null) {
        break missingId;
      }

      id = R.id.vExtra;
      View vExtra = ViewBindings.findChildViewById(rootView, id);
      if (vExtra == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGameWebviewBinding((LinearLayout) rootView, flContainer,
          flGameWebContainer, layoutGameLoading, vExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

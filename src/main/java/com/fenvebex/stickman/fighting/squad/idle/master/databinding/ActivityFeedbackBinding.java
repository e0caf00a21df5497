/*
 * Binds the activity_feedback layout, whose LinearLayout root holds a ComposeView and a title
 * view, to two public fields. inflate builds the layout and hands it to bind, which checks both
 * ids in turn and throws on the first missing one.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView is a classic Android view that hosts Jetpack Compose content. This binding only
   * exposes it, so its content has to be set separately.
   */
  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final CommonTitleView tvTitleView;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeContainer, @NonNull CommonTitleView tvTitleView) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // The layout id is written in snake case as tv_title_view, while the field is the camel-case
      // tvTitleView.
      id = R.id.tv_title_view;
      CommonTitleView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, unlike the ConstraintLayout roots of the other layouts,
      // and any other root class throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, composeContainer, tvTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

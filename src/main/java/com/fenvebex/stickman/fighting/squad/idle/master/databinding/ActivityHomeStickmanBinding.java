/*
 * Binds the activity_home_stickman layout, a ConstraintLayout root holding a ComposeView and a
 * CommonTitleView, to typed fields. inflate creates the view tree detached, adds it to the parent
 * only when asked, and passes it to bind. bind looks up composeContainer before vTitle and throws
 * a NullPointerException naming the first missing id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;

public final class ActivityHomeStickmanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ComposeView is an ordinary View here, found by id like the other children; the binding sets no
   * content on it.
   */
  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final CommonTitleView vTitle;

  private ActivityHomeStickmanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeContainer, @NonNull CommonTitleView vTitle) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeStickmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeStickmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only provides layout params; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_stickman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeStickmanBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.vTitle;
      CommonTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new ActivityHomeStickmanBinding((ConstraintLayout) rootView, composeContainer, vTitle);
    }
    // Only a break reaches this point, so id holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

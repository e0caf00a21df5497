/*
 * Wraps the views of the activity_about layout in typed fields so an activity can reach them
 * without its own lookups. Either inflate method builds the tree and passes it to bind, or a
 * caller hands an already inflated tree to bind directly. bind checks each required child in a
 * fixed order and throws with the resource name of the first one missing, so a binding never
 * exists with a null view field.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CommonTitleView tvTitleView;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeContainer, @NonNull LinearLayout main,
      @NonNull CommonTitleView tvTitleView) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.main = main;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_title_view;
      CommonTitleView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, composeContainer, main, tvTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_app_setting layout: a LinearLayout root holding
 * a ComposeView and a CommonTitleView. Inflation feeds the new tree into bind, which looks up the
 * two children by id. It either returns a complete binding or throws NullPointerException naming
 * the missing view.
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

public final class ActivityAppSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  /**
   * Holds the root view again, not a separate child; bind takes it from the cast of rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CommonTitleView tvTitleView;

  private ActivityAppSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the view itself. The flag is applied afterwards
    // by the explicit addView, and the one-argument overload uses a null parent with no
    // attachment.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.composeContainer;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_title_view;
      CommonTitleView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      return new ActivityAppSettingBinding((LinearLayout) rootView, composeContainer, main,
          tvTitleView);
    }
    // Example: if composeContainer exists but tv_title_view does not, id was last set to
    // R.id.tv_title_view before the break. The message then reads "Missing required view with ID:"
    // followed by its name in package:id/tv_title_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates activity_switch_lang and binds its ComposeView and CommonTitleView children by ID,
 * failing at once when either one is absent. inflate passes the new tree to bind, which fills
 * every field once; the fields are final, and the binding keeps no other state.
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

/**
 * Holds the views of R.layout.activity_switch_lang. The root must be a LinearLayout, and main is
 * the same object as getRoot().
 */
public final class ActivitySwitchLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CommonTitleView tvTitleView;

  @NonNull
  public static ActivitySwitchLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_switch_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchLangBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps that view's id for the error below.
    int id;
    // Views are checked in order, composeContainer first, so if both are absent the error names
    // composeContainer.
    missingId: {
      id = R.id.composeContainer;
      // The result is cast to ComposeView on assignment, so a view with this ID but of another
      // type throws ClassCastException.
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

      return new ActivitySwitchLangBinding((LinearLayout) rootView, composeContainer, main,
          tvTitleView);
    }
    // For example, with tv_title_view absent, id still holds R.id.tv_title_view, and
    // getResourceName turns it into the full resource name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivitySwitchLangBinding(@NonNull LinearLayout rootView,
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
}

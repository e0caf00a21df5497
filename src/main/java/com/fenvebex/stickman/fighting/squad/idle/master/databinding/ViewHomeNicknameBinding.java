/*
 * Wraps an inflated layout whose root view is itself a MarqueeGradientTextview and which has no
 * child fields. inflate builds the view and hands it to bind, which checks for null and casts.
 * getRoot returns that single view already typed, so callers need no cast.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;

public final class ViewHomeNicknameBinding implements ViewBinding {
  @NonNull
  private final MarqueeGradientTextview rootView;

  private ViewHomeNicknameBinding(@NonNull MarqueeGradientTextview rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarqueeGradientTextview getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the MarqueeGradientTextview rather than
    // parent; any attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNicknameBinding bind(@NonNull View rootView) {
    // This null check is the only validation before the cast; a non-null root of another type
    // throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHomeNicknameBinding((MarqueeGradientTextview) rootView);
  }
}

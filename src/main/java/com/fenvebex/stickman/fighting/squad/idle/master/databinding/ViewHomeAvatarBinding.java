/*
 * Wraps an inflated layout whose root view is itself an AvatarFrameView and which has no child
 * fields. inflate creates the view and passes it to bind, which only checks for null and casts.
 * getRoot therefore gives callers the whole view, already typed.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ViewHomeAvatarBinding implements ViewBinding {
  @NonNull
  private final AvatarFrameView rootView;

  private ViewHomeAvatarBinding(@NonNull AvatarFrameView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AvatarFrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the AvatarFrameView itself and not the parent; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeAvatarBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a root of another view type
    // passes it and then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHomeAvatarBinding((AvatarFrameView) rootView);
  }
}

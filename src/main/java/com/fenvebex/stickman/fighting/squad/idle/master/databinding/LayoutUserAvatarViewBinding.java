/*
 * Binds the avatar layout, which is inflated straight into a caller-given parent that then acts as
 * the binding's root. bind requires both the avatar container and its image view to be present.
 * When either is absent, it names the first one missing in the exception it throws.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class LayoutUserAvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flAvatarViewLayout;

  @NonNull
  public final ImageView ivLayoutAvatar;

  private LayoutUserAvatarViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flAvatarViewLayout, @NonNull ImageView ivLayoutAvatar) {
    this.rootView = rootView;
    this.flAvatarViewLayout = flAvatarViewLayout;
    this.ivLayoutAvatar = ivLayoutAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull does not stop a null at run time; it fails
    // with the parameter's name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent, so parent, not the inflater's return value, is
    // what bind searches.
    inflater.inflate(R.layout.layout_user_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserAvatarViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // The container is looked up first, so if both views are absent the message names
    // fl_avatar_view_layout.
    missingId: {
      id = R.id.fl_avatar_view_layout;
      FrameLayout flAvatarViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.ivLayoutAvatar;
      ImageView ivLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutAvatar == null) {
        break missingId;
      }

      return new LayoutUserAvatarViewBinding(rootView, flAvatarViewLayout, ivLayoutAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

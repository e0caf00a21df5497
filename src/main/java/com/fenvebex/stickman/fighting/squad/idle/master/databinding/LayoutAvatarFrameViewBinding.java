/*
 * Binds the layout_avatar_frame_view layout after inflating it straight into a parent supplied by
 * the caller. The root held here is that parent. bind looks for the avatar container and the SVGA
 * view among the parent's descendants and throws with the id name if either is missing.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.SvgaViewWithTag;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameViewLayout;

public final class LayoutAvatarFrameViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarFrameViewLayout avatarContainer;

  @NonNull
  public final SvgaViewWithTag svgaView;

  private LayoutAvatarFrameViewBinding(@NonNull View rootView,
      @NonNull AvatarFrameViewLayout avatarContainer, @NonNull SvgaViewWithTag svgaView) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is added into it; passing null fails at once with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. So parent, not the
    // inflated view, becomes the root given to bind.
    inflater.inflate(R.layout.layout_avatar_frame_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvatarFrameViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // avatar_container is looked up first, so if both views are absent the message names it.
    missingId: {
      id = R.id.avatar_container;
      AvatarFrameViewLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SvgaViewWithTag svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new LayoutAvatarFrameViewBinding(rootView, avatarContainer, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

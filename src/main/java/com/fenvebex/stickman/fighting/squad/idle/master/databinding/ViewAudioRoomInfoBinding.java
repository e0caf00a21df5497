/*
 * Holds the room info layout rooted at a FrameLayout and exposes its avatar, lock and like
 * ImageViews, its id and name TextViews, and a mask View. Both inflate overloads build the view
 * tree and pass its root to bind, which finds each child by id and throws, naming the first one
 * absent. The one-argument inflate yields a detached tree, while the three-argument one can also
 * add the root to a parent.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewAudioRoomInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPrivateRoomLock;

  @NonNull
  public final ImageView ivRoomLike;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vPrivateRoomMask;

  /**
   * Private, so bind is the only creator and every field is non-null once it is set.
   */
  private ViewAudioRoomInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPrivateRoomLock, @NonNull ImageView ivRoomLike, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull View vPrivateRoomMask) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPrivateRoomLock = ivPrivateRoomLock;
    this.ivRoomLike = ivRoomLike;
    this.tvId = tvId;
    this.tvName = tvName;
    this.vPrivateRoomMask = vPrivateRoomMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the root
    // stays unattached. The returned View is therefore the layout root, not the parent, and adding
    // it is left to the next step.
    View root = inflater.inflate(R.layout.view_audio_room_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioRoomInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPrivateRoomLock;
      ImageView ivPrivateRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRoomLock == null) {
        break missingId;
      }

      id = R.id.ivRoomLike;
      ImageView ivRoomLike = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLike == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vPrivateRoomMask;
      View vPrivateRoomMask = ViewBindings.findChildViewById(rootView, id);
      if (vPrivateRoomMask == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed. A root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new ViewAudioRoomInfoBinding((FrameLayout) rootView, ivAvatar, ivPrivateRoomLock,
          ivRoomLike, tvId, tvName, vPrivateRoomMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the item_mic_grid_9 layout so callers reach them through fields instead of
 * their own lookups: a FrameLayout, an AvatarFrameView, six image views, a LinearLayoutCompat and
 * two text views. Both inflate methods produce a root and pass it to bind, and callers holding an
 * already inflated root can call bind directly. bind looks up all eleven children by id and builds
 * the binding only when every lookup succeeds, so no field is null afterwards. Otherwise it throws
 * and names the first id it could not find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemMicGrid9Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMic;

  @NonNull
  public final AvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivMicActive;

  @NonNull
  public final ImageView ivMicInactive;

  @NonNull
  public final ImageView ivMicSet;

  @NonNull
  public final ImageView ivMicWave;

  @NonNull
  public final ImageView ivRoomTag;

  @NonNull
  public final LinearLayoutCompat llPointLayout;

  @NonNull
  public final TextView tvMicName;

  @NonNull
  public final TextView tvPointNum;

  private ItemMicGrid9Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMic,
      @NonNull AvatarFrameView ivAvatarFrame, @NonNull ImageView ivEmotion,
      @NonNull ImageView ivMicActive, @NonNull ImageView ivMicInactive,
      @NonNull ImageView ivMicSet, @NonNull ImageView ivMicWave, @NonNull ImageView ivRoomTag,
      @NonNull LinearLayoutCompat llPointLayout, @NonNull TextView tvMicName,
      @NonNull TextView tvPointNum) {
    this.rootView = rootView;
    this.flMic = flMic;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivEmotion = ivEmotion;
    this.ivMicActive = ivMicActive;
    this.ivMicInactive = ivMicInactive;
    this.ivMicSet = ivMicSet;
    this.ivMicWave = ivMicWave;
    this.ivRoomTag = ivRoomTag;
    this.llPointLayout = llPointLayout;
    this.tvMicName = tvMicName;
    this.tvPointNum = tvPointNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicGrid9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicGrid9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching always happens through the explicit addView below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_mic_grid_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicGrid9Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the error code after this block. Reaching the return inside
    // it means all eleven views were found.
    missingId: {
      id = R.id.flMic;
      // findChildViewById searches below rootView, not rootView itself, and gives null when no
      // such id is present.
      FrameLayout flMic = ViewBindings.findChildViewById(rootView, id);
      if (flMic == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      AvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivEmotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.ivMicActive;
      ImageView ivMicActive = ViewBindings.findChildViewById(rootView, id);
      if (ivMicActive == null) {
        break missingId;
      }

      id = R.id.ivMicInactive;
      ImageView ivMicInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivMicInactive == null) {
        break missingId;
      }

      id = R.id.ivMicSet;
      ImageView ivMicSet = ViewBindings.findChildViewById(rootView, id);
      if (ivMicSet == null) {
        break missingId;
      }

      id = R.id.ivMicWave;
      ImageView ivMicWave = ViewBindings.findChildViewById(rootView, id);
      if (ivMicWave == null) {
        break missingId;
      }

      id = R.id.ivRoomTag;
      ImageView ivRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTag == null) {
        break missingId;
      }

      id = R.id.llPointLayout;
      LinearLayoutCompat llPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPointLayout == null) {
        break missingId;
      }

      id = R.id.tvMicName;
      TextView tvMicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMicName == null) {
        break missingId;
      }

      id = R.id.tvPointNum;
      TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNum == null) {
        break missingId;
      }

      // Binding a root that is not a FrameLayout fails here with a ClassCastException, after every
      // lookup has passed.
      return new ItemMicGrid9Binding((FrameLayout) rootView, flMic, ivAvatarFrame, ivEmotion,
          ivMicActive, ivMicInactive, ivMicSet, ivMicWave, ivRoomTag, llPointLayout, tvMicName,
          tvPointNum);
    }
    // Reached only through a break, so id still holds the failed lookup. Lookups run in field
    // order: if both ivEmotion and tvPointNum are missing, ivEmotion (checked third) is named, in
    // the package:id/ivEmotion form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

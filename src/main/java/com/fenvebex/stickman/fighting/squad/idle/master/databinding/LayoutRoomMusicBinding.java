/*
 * Binds the room music layout, whose root is itself a MusicPlayerLayout and which has no child
 * lookups. bind only checks for null and casts, so rootView and musicPlayerView refer to the same
 * object.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.ui.chatroom.music.MusicPlayerLayout;

public final class LayoutRoomMusicBinding implements ViewBinding {
  @NonNull
  private final MusicPlayerLayout rootView;

  @NonNull
  public final MusicPlayerLayout musicPlayerView;

  private LayoutRoomMusicBinding(@NonNull MusicPlayerLayout rootView,
      @NonNull MusicPlayerLayout musicPlayerView) {
    this.rootView = rootView;
    this.musicPlayerView = musicPlayerView;
  }

  @Override
  @NonNull
  public MusicPlayerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.layout_room_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomMusicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. No id is looked up, so the
    // missing-view message cannot arise.
    MusicPlayerLayout musicPlayerView = (MusicPlayerLayout) rootView;

    return new LayoutRoomMusicBinding((MusicPlayerLayout) rootView, musicPlayerView);
  }
}

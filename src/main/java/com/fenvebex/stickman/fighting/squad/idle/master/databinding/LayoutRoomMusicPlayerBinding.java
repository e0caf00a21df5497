/*
 * Binds the room music player layout: a ConstraintLayout, six ImageViews, two LinearLayouts, two
 * MusicPlayerProgressSlider views and three text views, one of them a MarqueeTextview. The layout
 * is inflated directly into a required parent, which then serves as the root, so getRoot returns
 * the caller's container. bind resolves all fourteen children in a fixed order. The first one
 * missing ends the search with an exception naming it.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;
import com.zallatix.live.ui.chatroom.music.MusicPlayerProgressSlider;

public final class LayoutRoomMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivMusicList;

  @NonNull
  public final ImageView ivMusicMode;

  @NonNull
  public final ImageView ivMusicPlayForward;

  @NonNull
  public final ImageView ivMusicPlayNext;

  @NonNull
  public final ImageView ivMusicPlayPause;

  @NonNull
  public final LinearLayout llMusicControls;

  @NonNull
  public final LinearLayout llVolumePanel;

  /**
   * Same slider type as nsVolumeSeekBar; the two are told apart only by their ids.
   */
  @NonNull
  public final MusicPlayerProgressSlider nsVoiceSeekBar;

  @NonNull
  public final MusicPlayerProgressSlider nsVolumeSeekBar;

  @NonNull
  public final TextView tvMusicLen;

  @NonNull
  public final TextView tvPlayingLabel;

  /**
   * The view with this id must be a MarqueeTextview, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MarqueeTextview tvSongName;

  private LayoutRoomMusicPlayerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPlayer, @NonNull ImageView ivExit,
      @NonNull ImageView ivMusicList, @NonNull ImageView ivMusicMode,
      @NonNull ImageView ivMusicPlayForward, @NonNull ImageView ivMusicPlayNext,
      @NonNull ImageView ivMusicPlayPause, @NonNull LinearLayout llMusicControls,
      @NonNull LinearLayout llVolumePanel, @NonNull MusicPlayerProgressSlider nsVoiceSeekBar,
      @NonNull MusicPlayerProgressSlider nsVolumeSeekBar, @NonNull TextView tvMusicLen,
      @NonNull TextView tvPlayingLabel, @NonNull MarqueeTextview tvSongName) {
    this.rootView = rootView;
    this.clPlayer = clPlayer;
    this.ivExit = ivExit;
    this.ivMusicList = ivMusicList;
    this.ivMusicMode = ivMusicMode;
    this.ivMusicPlayForward = ivMusicPlayForward;
    this.ivMusicPlayNext = ivMusicPlayNext;
    this.ivMusicPlayPause = ivMusicPlayPause;
    this.llMusicControls = llMusicControls;
    this.llVolumePanel = llVolumePanel;
    this.nsVoiceSeekBar = nsVoiceSeekBar;
    this.nsVolumeSeekBar = nsVolumeSeekBar;
    this.tvMusicLen = tvMusicLen;
    this.tvPlayingLabel = tvPlayingLabel;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because parent is both the inflation target and the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Calling this twice on one parent
    // adds a second set of children, and bind then returns views from the first set, since
    // findChildViewById walks children in order and stops at the first match.
    inflater.inflate(R.layout.layout_room_music_player, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomMusicPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.clPlayer;
      // The search runs over everything under parent, so an id that also appears elsewhere in that
      // container can bind an earlier match instead.
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivMusicList;
      ImageView ivMusicList = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicList == null) {
        break missingId;
      }

      id = R.id.ivMusicMode;
      ImageView ivMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicMode == null) {
        break missingId;
      }

      id = R.id.ivMusicPlayForward;
      ImageView ivMusicPlayForward = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayForward == null) {
        break missingId;
      }

      id = R.id.ivMusicPlayNext;
      ImageView ivMusicPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayNext == null) {
        break missingId;
      }

      id = R.id.ivMusicPlayPause;
      ImageView ivMusicPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayPause == null) {
        break missingId;
      }

      id = R.id.llMusicControls;
      LinearLayout llMusicControls = ViewBindings.findChildViewById(rootView, id);
      if (llMusicControls == null) {
        break missingId;
      }

      id = R.id.llVolumePanel;
      LinearLayout llVolumePanel = ViewBindings.findChildViewById(rootView, id);
      if (llVolumePanel == null) {
        break missingId;
      }

      id = R.id.nsVoiceSeekBar;
      // The declared type is enforced at assignment. A view with this id but another class throws
      // ClassCastException instead of the missing-view exception.
      MusicPlayerProgressSlider nsVoiceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (nsVoiceSeekBar == null) {
        break missingId;
      }

      id = R.id.nsVolumeSeekBar;
      MusicPlayerProgressSlider nsVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (nsVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.tvMusicLen;
      TextView tvMusicLen = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLen == null) {
        break missingId;
      }

      id = R.id.tvPlayingLabel;
      TextView tvPlayingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingLabel == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      MarqueeTextview tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      // rootView goes in uncast, unlike the bindings whose root comes from their own layout.
      return new LayoutRoomMusicPlayerBinding(rootView, clPlayer, ivExit, ivMusicList, ivMusicMode,
          ivMusicPlayForward, ivMusicPlayNext, ivMusicPlayPause, llMusicControls, llVolumePanel,
          nsVoiceSeekBar, nsVolumeSeekBar, tvMusicLen, tvPlayingLabel, tvSongName);
    }
    // Example: if ivMusicMode is absent, clPlayer, ivExit and ivMusicList were already found. id
    // then holds R.id.ivMusicMode, and the message ends with its package:id/ivMusicMode name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_music_layout layout, a ConstraintLayout root holding three image views, one plain
 * TextView and two MarqueeTextview fields. The inflate methods only create the root and pass it to
 * bind. bind fetches the six children by id in field order and constructs the binding only when
 * every lookup returns a view. As soon as a lookup fails, it stops and throws, naming that id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;

public final class ItemMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocalMusicCover;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivMusicSelect;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final MarqueeTextview tvMusicAuthor;

  @NonNull
  public final MarqueeTextview tvMusicName;

  private ItemMusicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocalMusicCover, @NonNull ImageView ivMusicPlay,
      @NonNull ImageView ivMusicSelect, @NonNull TextView tvDuration,
      @NonNull MarqueeTextview tvMusicAuthor, @NonNull MarqueeTextview tvMusicName) {
    this.rootView = rootView;
    this.ivLocalMusicCover = ivLocalMusicCover;
    this.ivMusicPlay = ivMusicPlay;
    this.ivMusicSelect = ivMusicSelect;
    this.tvDuration = tvDuration;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the root's layout params. The
    // explicit addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three image views use camelCase ids that match their fields. The three text views
    // further down use snake_case ids (tv_duration, tv_music_author, tv_music_name), so renaming
    // one in the layout means changing those ids here, not the field names.
    missingId: {
      id = R.id.ivLocalMusicCover;
      ImageView ivLocalMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalMusicCover == null) {
        break missingId;
      }

      id = R.id.ivMusicPlay;
      ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.ivMusicSelect;
      ImageView ivMusicSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSelect == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      // The result is assigned to MarqueeTextview with no type check, so a tv_music_author view of
      // another type in the layout throws ClassCastException here.
      MarqueeTextview tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      MarqueeTextview tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Only a ConstraintLayout root can pass this cast.
      return new ItemMusicLayoutBinding((ConstraintLayout) rootView, ivLocalMusicCover,
          ivMusicPlay, ivMusicSelect, tvDuration, tvMusicAuthor, tvMusicName);
    }
    // Example: if ivMusicSelect is missing, the three text-view lookups never run, and the message
    // ends in the resource name of ivMusicSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

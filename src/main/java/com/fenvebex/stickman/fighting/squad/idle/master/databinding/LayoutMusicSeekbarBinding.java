/*
 * Binds the music seek bar layout, a ConstraintLayout root with a MusicArrowView and a TextView.
 * The inflate overloads create the view without attaching, add it to the parent if asked, and hand
 * it to bind. bind looks up both children by id and either returns the binding or throws, naming
 * the missing id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.ui.chatroom.music.view.MusicArrowView;

public final class LayoutMusicSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicArrowView arrowView;

  @NonNull
  public final TextView tvSeekBarText;

  private LayoutMusicSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicArrowView arrowView, @NonNull TextView tvSeekBarText) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.tvSeekBarText = tvSeekBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_music_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicSeekbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_view;
      MusicArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // Checked after arrow_view, so if both views are absent only arrow_view is reported.
      id = R.id.tvSeekBarText;
      TextView tvSeekBarText = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarText == null) {
        break missingId;
      }

      return new LayoutMusicSeekbarBinding((ConstraintLayout) rootView, arrowView, tvSeekBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

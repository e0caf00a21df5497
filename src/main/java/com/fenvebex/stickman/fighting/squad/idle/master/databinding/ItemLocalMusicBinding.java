/*
 * Holds typed references to the item_local_music layout: a ConstraintLayout root with one image
 * view and two text views. The inflate overloads build the tree and pass it to bind. bind also
 * accepts an existing tree directly. bind looks up the three children in order. If all are present
 * it builds the holder. Otherwise it throws naming the first one absent.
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

public final class ItemLocalMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot; obtained in bind by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMusicSelect;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMusicName;

  private ItemLocalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMusicSelect, @NonNull TextView tvDuration,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivMusicSelect = ivMusicSelect;
    this.tvDuration = tvDuration;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no parent layout params are applied and the root is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so root is the item layout itself; the parent only supplies layout
    // params, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMusicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivMusicSelect;
      // Setting id before each search is what lets a break report this lookup.
      ImageView ivMusicSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSelect == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemLocalMusicBinding((ConstraintLayout) rootView, ivMusicSelect, tvDuration,
          tvMusicName);
    }
    // Example: with tvDuration absent, ivMusicSelect succeeds, tvMusicName is never searched, and
    // the message names tvDuration's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

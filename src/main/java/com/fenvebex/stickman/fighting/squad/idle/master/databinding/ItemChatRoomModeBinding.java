/*
 * Binds the item_chat_room_mode layout to typed references: the inflate overloads create the view
 * tree, and both end in bind, which looks up the three required children and wraps them with the
 * ConstraintLayout root. A binding is only created once every child has been found, so callers can
 * read flMicPreview, glMicPreview and tvSeatCount without null checks.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemChatRoomModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMicPreview;

  @NonNull
  public final GridLayout glMicPreview;

  @NonNull
  public final TextView tvSeatCount;

  @NonNull
  public static ItemChatRoomModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the parent only supplies layout parameters.
    // Attaching is done by hand below, which means attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_chat_room_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemChatRoomModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMicPreview, @NonNull GridLayout glMicPreview,
      @NonNull TextView tvSeatCount) {
    this.rootView = rootView;
    this.flMicPreview = flMicPreview;
    this.glMicPreview = glMicPreview;
    this.tvSeatCount = tvSeatCount;
  }

  @NonNull
  public static ItemChatRoomModeBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Children are checked in field order, and the first absent one breaks out of the block. With
    // both flMicPreview and tvSeatCount missing, the error names flMicPreview.
    missingId: {
      id = R.id.flMicPreview;
      FrameLayout flMicPreview = ViewBindings.findChildViewById(rootView, id);
      if (flMicPreview == null) {
        break missingId;
      }

      id = R.id.glMicPreview;
      GridLayout glMicPreview = ViewBindings.findChildViewById(rootView, id);
      if (glMicPreview == null) {
        break missingId;
      }

      id = R.id.tvSeatCount;
      TextView tvSeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemChatRoomModeBinding((ConstraintLayout) rootView, flMicPreview, glMicPreview,
          tvSeatCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

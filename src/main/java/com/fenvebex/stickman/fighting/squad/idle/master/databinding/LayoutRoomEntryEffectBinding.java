/*
 * Gives typed access to the room entry effect layout, whose only looked-up child is a
 * RoomEntryFloatView under a FrameLayout root. Inflation always passes through bind, which either
 * returns the holder or throws an exception naming the missing id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.ui.chatroom.views.entry.RoomEntryFloatView;

public final class LayoutRoomEntryEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoomEntryFloatView revEntry;

  private LayoutRoomEntryEffectBinding(@NonNull FrameLayout rootView,
      @NonNull RoomEntryFloatView revEntry) {
    this.rootView = rootView;
    this.revEntry = revEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomEntryEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomEntryEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and addView attaches the root afterwards.
    // That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_entry_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomEntryEffectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.revEntry;
      // The search covers the root's descendants, not the root, so revEntry must sit below the
      // FrameLayout.
      RoomEntryFloatView revEntry = ViewBindings.findChildViewById(rootView, id);
      if (revEntry == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view exception.
      return new LayoutRoomEntryEffectBinding((FrameLayout) rootView, revEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

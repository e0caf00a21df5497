/*
 * Gives typed access to the two required children of the dialog_room_kickout_time layout: a
 * RecyclerView and a TextView under a FrameLayout root. inflate builds the tree, and bind finds
 * both views by id. Callers then use the public fields and getRoot.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class DialogRoomKickoutTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView tvConfirm;

  private DialogRoomKickoutTimeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTimes, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvTimes = rvTimes;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomKickoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomKickoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attachment is done separately. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_room_kickout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomKickoutTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.rvTimes;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be the FrameLayout of this layout, or this cast throws ClassCastException
      // after both lookups have passed.
      return new DialogRoomKickoutTimeBinding((FrameLayout) rootView, rvTimes, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

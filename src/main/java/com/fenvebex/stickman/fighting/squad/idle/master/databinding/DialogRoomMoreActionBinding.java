/*
 * Gives typed access to the views of the dialog_room_more_action layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind finds a
 * RecyclerView, a TextView and a plain View by id before building the binding. Callers use the
 * public final fields and getRoot afterwards.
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

public final class DialogRoomMoreActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNavHeight;

  private DialogRoomMoreActionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvActions, @NonNull TextView tvTitle, @NonNull View vNavHeight) {
    this.rootView = rootView;
    this.rvActions = rvActions;
    this.tvTitle = tvTitle;
    this.vNavHeight = vNavHeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies parent's layout params to the root. The root is
    // added only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMoreActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The order of checks is rvActions, tvTitle, then vNavHeight, and the first null ends the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.rvActions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      return new DialogRoomMoreActionBinding((FrameLayout) rootView, rvActions, tvTitle, vNavHeight);
    }
    // The full resource name is used in the message, so a missing tvTitle reports a name ending in
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

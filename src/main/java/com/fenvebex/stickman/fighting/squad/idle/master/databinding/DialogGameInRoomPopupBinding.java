/*
 * Wraps the dialog_game_in_room_popup layout in an object holding its root FrameLayout and three
 * child views. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * child by id and either returns a full binding or throws an exception naming the missing id.
 * Callers can also call bind directly on a tree they inflated themselves.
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

/** View binding for [R.layout.dialog_game_in_room_popup]. */
public final class DialogGameInRoomPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View vNavHeight;

  /**
   * Private, so an instance exists only after bind has found every child; each field is then
   * non-null and never reassigned.
   */
  private DialogGameInRoomPopupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull TextView tvEmpty, @NonNull View vNavHeight) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.tvEmpty = tvEmpty;
    this.vNavHeight = vNavHeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameInRoomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameInRoomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which the
    // FrameLayout cast in bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_game_in_room_popup, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameInRoomPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // Any break skips the return and goes to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new DialogGameInRoomPopupBinding((FrameLayout) rootView, rvGameList, tvEmpty,
          vNavHeight);
    }
    // If only tvEmpty is absent, id is R.id.tvEmpty and the message ends with a name of the form
    // package:id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose views are inflated straight into a caller's parent, so the parent itself
 * becomes the root. inflate adds the layout's children to the parent and then binds that parent.
 * bind looks up three RoomEntryFloatItemView children by id and throws with the first missing id's
 * name. There is no cast on the root and no option to leave the views detached.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.ui.chatroom.views.entry.RoomEntryFloatItemView;

public final class ViewRoomEntryFloatBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view given to bind; it is typed as a plain View
   * because no particular container class is required.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoomEntryFloatItemView entryFloatFirst;

  @NonNull
  public final RoomEntryFloatItemView entryFloatSecond;

  @NonNull
  public final RoomEntryFloatItemView entryFloatThird;

  private ViewRoomEntryFloatBinding(@NonNull View rootView,
      @NonNull RoomEntryFloatItemView entryFloatFirst,
      @NonNull RoomEntryFloatItemView entryFloatSecond,
      @NonNull RoomEntryFloatItemView entryFloatThird) {
    this.rootView = rootView;
    this.entryFloatFirst = entryFloatFirst;
    this.entryFloatSecond = entryFloatSecond;
    this.entryFloatThird = entryFloatThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomEntryFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the root of the binding and the target of inflation, so it cannot be
    // null, and the check fails early with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent, so the children can be found only after this line has run.
    inflater.inflate(R.layout.view_room_entry_float, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoomEntryFloatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.a;
      RoomEntryFloatItemView entryFloatFirst = ViewBindings.findChildViewById(rootView, id);
      if (entryFloatFirst == null) {
        break missingId;
      }

      id = R.id.b;
      RoomEntryFloatItemView entryFloatSecond = ViewBindings.findChildViewById(rootView, id);
      if (entryFloatSecond == null) {
        break missingId;
      }

      id = R.id.c;
      RoomEntryFloatItemView entryFloatThird = ViewBindings.findChildViewById(rootView, id);
      if (entryFloatThird == null) {
        break missingId;
      }

      return new ViewRoomEntryFloatBinding(rootView, entryFloatFirst, entryFloatSecond,
          entryFloatThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

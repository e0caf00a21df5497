/*
 * Wraps the item_chat_room_action_sheet layout, whose root view is itself a TextView, so there are
 * no child views to look up.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemChatRoomActionSheetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvActionText;

  private ItemChatRoomActionSheetBinding(@NonNull TextView rootView,
      @NonNull TextView tvActionText) {
    this.rootView = rootView;
    this.tvActionText = tvActionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_room_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomActionSheetBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would yield an instance with
    // null fields. The check throws instead, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvActionText and rootView are the same object. The cast throws ClassCastException if the
    // layout's root is not a TextView.
    TextView tvActionText = (TextView) rootView;

    return new ItemChatRoomActionSheetBinding((TextView) rootView, tvActionText);
  }
}

/*
 * Holds typed references to the three required children of the dialog_chat_room_action_sheet
 * layout, which sit under a LinearLayout root. A LayoutInflater given to inflate produces the
 * tree, and bind then searches it by id in the order llActionContainer, tvCancel, vNavHeight. The
 * first lookup that returns null ends the search, and bind throws with that id's name. So either
 * every field is filled or no instance exists.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * A view binding class for the layout {@code dialog_chat_room_action_sheet.xml}.
 */
public final class DialogChatRoomActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vNavHeight;

  private DialogChatRoomActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionContainer, @NonNull TextView tvCancel,
      @NonNull View vNavHeight) {
    this.rootView = rootView;
    this.llActionContainer = llActionContainer;
    this.tvCancel = tvCancel;
    this.vNavHeight = vNavHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRoomActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attach, so the returned root is detached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRoomActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the new root as the return value even when parent
    // is given.
    View root = inflater.inflate(R.layout.dialog_chat_room_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRoomActionSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order; if both tvCancel and vNavHeight are missing, the error
    // names tvCancel because the search stops there.
    missingId: {
      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException even after all three children were found.
      return new DialogChatRoomActionSheetBinding((LinearLayout) rootView, llActionContainer,
          tvCancel, vNavHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

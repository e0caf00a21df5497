/*
 * Binds the fragment_room_info_popup_role layout: a FrameLayout root holding a RecyclerView and an
 * EmptyListPlaceholderView. inflate builds the tree and passes its root to bind. bind requires
 * both children, throws with the resource name of the first one not found, and otherwise returns a
 * holder whose fields always refer to views.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;

public final class FragmentRoomInfoPopupRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRoleMembers;

  /**
   * Named with a tv prefix but typed as EmptyListPlaceholderView. The view with this ID must be
   * that class, or bind throws ClassCastException.
   */
  @NonNull
  public final EmptyListPlaceholderView tvRoleEmpty;

  private FragmentRoomInfoPopupRoleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRoleMembers, @NonNull EmptyListPlaceholderView tvRoleEmpty) {
    this.rootView = rootView;
    this.rvRoleMembers = rvRoleMembers;
    this.tvRoleEmpty = tvRoleEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomInfoPopupRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomInfoPopupRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the FrameLayout root rather than the parent.
    // Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_room_info_popup_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomInfoPopupRoleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // rvRoleMembers is checked first. If both views are missing, the message names rvRoleMembers,
    // because the block exits before tvRoleEmpty is looked up.
    missingId: {
      id = R.id.rvRoleMembers;
      RecyclerView rvRoleMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleMembers == null) {
        break missingId;
      }

      id = R.id.tvRoleEmpty;
      EmptyListPlaceholderView tvRoleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentRoomInfoPopupRoleBinding((FrameLayout) rootView, rvRoleMembers,
          tvRoleEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the private chat shared room card layout: a LinearLayout root with seven required
 * children, namely three TextViews, an ImageView, a FrameLayout and two LinearLayouts. inflate
 * produces the view unattached and adds it to the parent if asked, then calls bind. bind finds
 * each child by id in field declaration order. It returns the binding only when all seven are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class LayoutPrivateChatShareRoomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so any TextView subclass with this id passes the lookup, including
   * Button.
   */
  @NonNull
  public final TextView btnJoinRoom;

  @NonNull
  public final FrameLayout flRoomAvatar;

  @NonNull
  public final ImageView ivRoomAvatar;

  @NonNull
  public final LinearLayout layoutRoomInfo;

  @NonNull
  public final LinearLayout layoutRoomText;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  private LayoutPrivateChatShareRoomCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnJoinRoom, @NonNull FrameLayout flRoomAvatar,
      @NonNull ImageView ivRoomAvatar, @NonNull LinearLayout layoutRoomInfo,
      @NonNull LinearLayout layoutRoomText, @NonNull TextView tvRoomId,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.btnJoinRoom = btnJoinRoom;
    this.flRoomAvatar = flRoomAvatar;
    this.ivRoomAvatar = ivRoomAvatar;
    this.layoutRoomInfo = layoutRoomInfo;
    this.layoutRoomText = layoutRoomText;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateChatShareRoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML are not applied when the view
    // is created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateChatShareRoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_private_chat_share_room_card, parent, false);
    if (attachToParent) {
      // addView runs after inflating with attach false, so the view is added once, and bind still
      // receives the card root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateChatShareRoomCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If a layout lacks both tvRoomId and tvRoomName, the exception names tvRoomId, because the
      // break happens at its check first.
      id = R.id.btnJoinRoom;
      TextView btnJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinRoom == null) {
        break missingId;
      }

      id = R.id.flRoomAvatar;
      FrameLayout flRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.layoutRoomInfo;
      LinearLayout layoutRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomInfo == null) {
        break missingId;
      }

      id = R.id.layoutRoomText;
      LinearLayout layoutRoomText = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomText == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Reached only after all seven children were found, so every field is non-null. The root
      // cast requires the layout's top view to be a LinearLayout.
      return new LayoutPrivateChatShareRoomCardBinding((LinearLayout) rootView, btnJoinRoom,
          flRoomAvatar, ivRoomAvatar, layoutRoomInfo, layoutRoomText, tvRoomId, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_couple_ask layout, whose FrameLayout root holds accept and reject TextViews,
 * avatar and frame images for sender and receiver, and a message label. Creation goes through
 * inflate, which always ends in bind, or through bind directly on an existing tree. bind checks
 * the seven children in a fixed order and throws on the first missing id. It then passes all seven
 * and the cast root to the private constructor. The references never change afterwards, so a new
 * tree needs a new bind call.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class DialogCoupleAskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  /**
   * The four ImageView fields share one type, so bind tells them apart only by id; the cast cannot
   * catch a mix-up between sender and receiver ids.
   */
  @NonNull
  public final ImageView ivReceiverAvatar;

  @NonNull
  public final ImageView ivReceiverFrame;

  @NonNull
  public final ImageView ivSenderAvatar;

  @NonNull
  public final ImageView ivSenderFrame;

  @NonNull
  public final TextView tvInviteMessage;

  private DialogCoupleAskBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnReject, @NonNull ImageView ivReceiverAvatar,
      @NonNull ImageView ivReceiverFrame, @NonNull ImageView ivSenderAvatar,
      @NonNull ImageView ivSenderFrame, @NonNull TextView tvInviteMessage) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.ivReceiverAvatar = ivReceiverAvatar;
    this.ivReceiverFrame = ivReceiverFrame;
    this.ivSenderAvatar = ivSenderAvatar;
    this.ivSenderFrame = ivSenderFrame;
    this.tvInviteMessage = tvInviteMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoupleAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoupleAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, which bind needs; parent is used only
    // for layout params and the optional addView.
    View root = inflater.inflate(R.layout.dialog_couple_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoupleAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always names the lookup in progress, so if ivSenderAvatar is missing after btnAccept,
    // btnReject and both receiver images succeeded, the break leaves id at R.id.ivSenderAvatar.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ivReceiverAvatar;
      ImageView ivReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.ivReceiverFrame;
      ImageView ivReceiverFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverFrame == null) {
        break missingId;
      }

      id = R.id.ivSenderAvatar;
      ImageView ivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.ivSenderFrame;
      ImageView ivSenderFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderFrame == null) {
        break missingId;
      }

      id = R.id.tvInviteMessage;
      TextView tvInviteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMessage == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top view is not a FrameLayout.
      return new DialogCoupleAskBinding((FrameLayout) rootView, btnAccept, btnReject,
          ivReceiverAvatar, ivReceiverFrame, ivSenderAvatar, ivSenderFrame, tvInviteMessage);
    }
    // Converts the failing numeric id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

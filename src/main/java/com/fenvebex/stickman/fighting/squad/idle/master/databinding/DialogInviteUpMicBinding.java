/*
 * Binds the dialog_invite_up_mic layout to a ConstraintLayout root holding two text buttons, a
 * message TextView and a Guideline. inflate builds the tree and passes it to bind. bind checks the
 * four ids in order and either constructs the binding or throws an exception naming the first
 * missing id. The fields are final and set only through the private constructor.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/** View binding for [R.layout.dialog_invite_up_mic]. */
public final class DialogInviteUpMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  /**
   * Guideline is a View subclass inside the ConstraintLayout, so it is found and checked like the
   * other children.
   */
  @NonNull
  public final Guideline inviteContentStart;

  @NonNull
  public final TextView tvInviteMessage;

  /**
   * Three parameters share the TextView type, so the argument order in bind must match this list
   * to keep btnAccept, btnReject and tvInviteMessage from being crossed.
   */
  private DialogInviteUpMicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnReject, @NonNull Guideline inviteContentStart,
      @NonNull TextView tvInviteMessage) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.inviteContentStart = inviteContentStart;
    this.tvInviteMessage = tvInviteMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteUpMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUpMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout root itself, which the cast in bind relies
    // on.
    View root = inflater.inflate(R.layout.dialog_invite_up_mic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteUpMicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // A break sends control to the throw below, with id left at the id of the failed lookup.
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

      id = R.id.inviteContentStart;
      // The lookup casts to Guideline on assignment; another class under this id throws
      // ClassCastException, not the missing-id exception.
      Guideline inviteContentStart = ViewBindings.findChildViewById(rootView, id);
      if (inviteContentStart == null) {
        break missingId;
      }

      id = R.id.tvInviteMessage;
      TextView tvInviteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogInviteUpMicBinding((ConstraintLayout) rootView, btnAccept, btnReject,
          inviteContentStart, tvInviteMessage);
    }
    // Example: with btnAccept present and btnReject absent, id is R.id.btnReject, and the message
    // ends with package:id/btnReject; the Guideline and the message view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the transfer dialog layout into typed references to eight views: two amount inputs, an
 * avatar, the balance and target labels, and the cancel and confirm buttons. inflate loads the
 * layout detached, optionally adds it to a parent, and passes the root to bind. bind finds each
 * view by ID before constructing the binding. A binding exists only when every view was found, so
 * callers can use each field without null checks. getRoot supplies the FrameLayout that serves as
 * the dialog content.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/** ViewBinding for {@link com.fenvebex.stickman.fighting.squad.idle.master.R.layout#dialog_transfer}. */
public final class DialogTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * etAmount and etAmountAgain are separate inputs resolved from distinct IDs, so each field holds
   * its own text.
   */
  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatEditText etAmountAgain;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvTargetId;

  @NonNull
  public final TextView tvTargetName;

  private DialogTransferBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull AppCompatEditText etAmount,
      @NonNull AppCompatEditText etAmountAgain, @NonNull ImageView ivAvatar,
      @NonNull TextView tvBalanceValue, @NonNull TextView tvTargetId,
      @NonNull TextView tvTargetName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.etAmountAgain = etAmountAgain;
    this.ivAvatar = ivAvatar;
    this.tvBalanceValue = tvBalanceValue;
    this.tvTargetId = tvTargetId;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding that is not attached to any parent; the caller adds getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root instead of parent, which
    // bind needs; parent still provides the layout params. addView then performs the attach when
    // it is requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the first missing view's ID there.
    // The checks run in field order, from btnCancel through tvTargetName.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAmount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etAmountAgain;
      AppCompatEditText etAmountAgain = ViewBindings.findChildViewById(rootView, id);
      if (etAmountAgain == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvTargetId;
      TextView tvTargetId = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetId == null) {
        break missingId;
      }

      id = R.id.tvTargetName;
      TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      // The cast assumes the root view is a FrameLayout; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogTransferBinding((FrameLayout) rootView, btnCancel, btnConfirm, etAmount,
          etAmountAgain, ivAvatar, tvBalanceValue, tvTargetId, tvTargetName);
    }
    // Example: if both buttons and etAmount are found but etAmountAgain is not, id equals
    // R.id.etAmountAgain here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

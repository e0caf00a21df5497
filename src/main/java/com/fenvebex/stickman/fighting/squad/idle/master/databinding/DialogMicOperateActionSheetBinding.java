/*
 * Gives typed access to the views of the dialog_mic_operate_action_sheet layout. The inflate
 * overloads build the view tree from that layout and hand its root to bind, which finds the three
 * required children by id and stores them, with the root, in final fields. Callers either inflate
 * fresh views or call bind on a root already built from this layout. They then reach the views
 * through the public fields and getRoot. Each instance holds references into exactly one tree and
 * shares no state with others.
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

public final class DialogMicOperateActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vNavHeight;

  private DialogMicOperateActionSheetBinding(@NonNull LinearLayout rootView,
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
  public static DialogMicOperateActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicOperateActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params for the
    // root from parent, and the attachment then happens only on request. A true attachToParent
    // therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_mic_operate_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicOperateActionSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The lookups run in field order and stop at the first null, so a layout missing several ids
    // reports only the earliest one checked.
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

      return new DialogMicOperateActionSheetBinding((LinearLayout) rootView, llActionContainer,
          tvCancel, vNavHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

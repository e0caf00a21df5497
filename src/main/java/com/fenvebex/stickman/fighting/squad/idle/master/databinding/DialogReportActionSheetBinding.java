/*
 * Gives typed access to the views of the dialog_report_action_sheet layout. The inflate overloads
 * build the tree from that layout and pass its root to bind. bind finds four required children by
 * id, two of them TextViews, and stores them with the LinearLayout root. Callers reach them
 * through the public final fields and getRoot once a binding is returned.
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

public final class DialogReportActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNavHeight;

  private DialogReportActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull View vNavHeight) {
    this.rootView = rootView;
    this.llActionContainer = llActionContainer;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vNavHeight = vNavHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root receive parent's layout params without being
    // added yet. The explicit addView then attaches it only when attachToParent is true, and a
    // null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.dialog_report_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportActionSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups follow field order: llActionContainer, tvCancel, tvTitle, vNavHeight. Only the first
    // missing one is reported.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      return new DialogReportActionSheetBinding((LinearLayout) rootView, llActionContainer,
          tvCancel, tvTitle, vNavHeight);
    }
    // The id left in id is turned into its full resource name, so a missing tvTitle gives a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the inflated popup layout's ConstraintLayout root and six required child views in final
 * fields, so callers can reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and stops at the first one that is
 * absent, throwing with that id's resource name; otherwise it builds the binding once, and its
 * fields never change.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewExitRoomPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivMinimize;

  @NonNull
  public final LinearLayout llExitGroup;

  @NonNull
  public final LinearLayout llMinimizeGroup;

  @NonNull
  public final TextView tvExitLabel;

  @NonNull
  public final TextView tvMinimizeLabel;

  private ViewExitRoomPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExit,
      @NonNull ImageView ivMinimize, @NonNull LinearLayout llExitGroup,
      @NonNull LinearLayout llMinimizeGroup, @NonNull TextView tvExitLabel,
      @NonNull TextView tvMinimizeLabel) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.ivMinimize = ivMinimize;
    this.llExitGroup = llExitGroup;
    this.llMinimizeGroup = llMinimizeGroup;
    this.tvExitLabel = tvExitLabel;
    this.tvMinimizeLabel = tvMinimizeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExitRoomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExitRoomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // and that root is what bind expects; a given parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_exit_room_popup, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExitRoomPopupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent only the first in this
      // order is named in the exception.
      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivMinimize;
      ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimize == null) {
        break missingId;
      }

      id = R.id.llExitGroup;
      LinearLayout llExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (llExitGroup == null) {
        break missingId;
      }

      id = R.id.llMinimizeGroup;
      LinearLayout llMinimizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llMinimizeGroup == null) {
        break missingId;
      }

      id = R.id.tvExitLabel;
      TextView tvExitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExitLabel == null) {
        break missingId;
      }

      id = R.id.tvMinimizeLabel;
      TextView tvMinimizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimizeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new ViewExitRoomPopupBinding((ConstraintLayout) rootView, ivExit, ivMinimize,
          llExitGroup, llMinimizeGroup, tvExitLabel, tvMinimizeLabel);
    }
    // getResourceName gives the fully qualified package:type/entry name, so the message identifies
    // the exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the item_level_row layout: a LinearLayout root with an icon, a text
 * view and a divider. inflate creates the tree and passes it to bind. bind checks all three
 * children and either builds the holder or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemLevelRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the tree it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final TextView tvLevelRange;

  /**
   * Typed as plain View, so any view class under vDivider is accepted without a cast failure.
   */
  @NonNull
  public final View vDivider;

  private ItemLevelRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelIcon,
      @NonNull TextView tvLevelRange, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.tvLevelRange = tvLevelRange;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no parent layout params, and the row is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the row itself; the parent, when given, only
    // provides layout params, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_level_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivLevelIcon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.tvLevelRange;
      TextView tvLevelRange = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRange == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the missing-view
      // path cannot catch that.
      return new ItemLevelRowBinding((LinearLayout) rootView, ivLevelIcon, tvLevelRange, vDivider);
    }
    // If, say, tvLevelRange is absent, vDivider is never looked up and the message names
    // tvLevelRange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

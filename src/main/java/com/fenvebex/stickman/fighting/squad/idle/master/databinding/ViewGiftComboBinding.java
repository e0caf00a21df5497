/*
 * Wraps an inflated layout with a FrameLayout root that contains an ImageView and a Material
 * CircularProgressIndicator, and exposes both as final fields. inflate creates the tree, and bind
 * checks that both children exist before it builds the binding. If either child is missing, bind
 * throws a NullPointerException naming that id and does not return a partial object.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewGiftComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCombo;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  private ViewGiftComboBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCombo,
      @NonNull CircularProgressIndicator progressCircular) {
    this.rootView = rootView;
    this.ivCombo = ivCombo;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_combo, parent, false);
    // Adding the view by hand after inflating with attachToRoot false keeps root pointing at the
    // layout's root, not at parent, and parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftComboBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ivCombo is checked first, so if both children are absent the exception names this id.
      id = R.id.ivCombo;
      ImageView ivCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivCombo == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type fails with
      // ClassCastException.
      return new ViewGiftComboBinding((FrameLayout) rootView, ivCombo, progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_common_list_empty layout, whose LinearLayout root must hold a TextView with id
 * common_list_empty. inflate creates the tree and hands it to bind, which performs the lookup and
 * builds the binding.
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

public final class ItemCommonListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonListEmpty;

  @NonNull
  public static ItemCommonListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens afterwards through
    // addView when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemCommonListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonListEmpty) {
    this.rootView = rootView;
    this.commonListEmpty = commonListEmpty;
  }

  @NonNull
  public static ItemCommonListEmptyBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.common_list_empty;
      TextView commonListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commonListEmpty == null) {
        break missingId;
      }

      // Reached only when the TextView was found. The root is cast to LinearLayout, so a different
      // root type throws ClassCastException.
      return new ItemCommonListEmptyBinding((LinearLayout) rootView, commonListEmpty);
    }
    // getResourceName turns the numeric id into its resource name for the NullPointerException
    // message, for example naming common_list_empty when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

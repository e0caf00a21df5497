/*
 * Binds the fragment_reload_diamond layout, whose LinearLayout root holds one RecyclerView of
 * diamond products. inflate creates the tree and bind looks up that list. bind returns a binding
 * that exposes the list, or throws a NullPointerException naming the ID when it is absent.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class FragmentReloadDiamondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the snake_case ID rv_diamond_products; the field name differs from the ID, so
   * search the layout by the ID, not the field name.
   */
  @NonNull
  public final RecyclerView rvDiamondProducts;

  private FragmentReloadDiamondBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDiamondProducts) {
    this.rootView = rootView;
    this.rvDiamondProducts = rvDiamondProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloadDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloadDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reload_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloadDiamondBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Only one lookup, so a break here always means rv_diamond_products is missing.
    missingId: {
      id = R.id.rv_diamond_products;
      RecyclerView rvDiamondProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvDiamondProducts == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new FragmentReloadDiamondBinding((LinearLayout) rootView, rvDiamondProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_store_category layout, whose FrameLayout root holds a single RecyclerView.
 * inflate builds the tree and passes the root to bind. With only one lookup, bind throws directly
 * when it fails instead of using a labeled block to track which ID was searched last.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class FragmentStoreCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategoryProducts;

  private FragmentStoreCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCategoryProducts) {
    this.rootView = rootView;
    this.rvCategoryProducts = rvCategoryProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so that bind gets the FrameLayout root rather than the parent; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCategoryBinding bind(@NonNull View rootView) {
    // Only one view is looked up, so id is always the ID to report on failure.
    int id = R.id.rvCategoryProducts;
    RecyclerView rvCategoryProducts = ViewBindings.findChildViewById(rootView, id);
    if (rvCategoryProducts == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentStoreCategoryBinding((FrameLayout) rootView, rvCategoryProducts);
  }
}

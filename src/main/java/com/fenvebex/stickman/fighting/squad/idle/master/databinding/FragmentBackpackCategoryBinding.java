/*
 * Binds the backpack category fragment layout: a FrameLayout root holding the placeholder view
 * llEmpty and the RecyclerView rvCategoryProducts. Both inflate overloads end in bind, which looks
 * up the two children by id in that order and throws, naming the first one absent. Otherwise it
 * casts the root and builds the binding, so both fields of any instance refer to found views.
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
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;

public final class FragmentBackpackCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyListPlaceholderView llEmpty;

  @NonNull
  public final RecyclerView rvCategoryProducts;

  private FragmentBackpackCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyListPlaceholderView llEmpty, @NonNull RecyclerView rvCategoryProducts) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvCategoryProducts = rvCategoryProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackpackCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackpackCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself, so bind gets the inflated FrameLayout and not the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_backpack_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackpackCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If llEmpty is missing, the lookup of rvCategoryProducts is never made and the message names
    // llEmpty only.
    missingId: {
      id = R.id.llEmpty;
      EmptyListPlaceholderView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvCategoryProducts;
      RecyclerView rvCategoryProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryProducts == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than a FrameLayout fails here with a cast
      // error.
      return new FragmentBackpackCategoryBinding((FrameLayout) rootView, llEmpty,
          rvCategoryProducts);
    }
    // id still holds the failed id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

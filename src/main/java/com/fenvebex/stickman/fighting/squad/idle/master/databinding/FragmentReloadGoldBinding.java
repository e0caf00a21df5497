/*
 * Binds the fragment_reload_gold layout: a LinearLayout root with a country flag image, two
 * LinearLayout containers and a product RecyclerView. inflate passes the new tree to bind, which
 * checks ivCountryFlag, llCountrySelect, llSelectChannel and rv_products in that order. The first
 * absent one ends binding with a NullPointerException naming its resource, so a returned binding
 * always has all four fields non-null.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class FragmentReloadGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final LinearLayout llCountrySelect;

  @NonNull
  public final LinearLayout llSelectChannel;

  /**
   * Bound from the ID rv_products; the camelCase field name does not match the ID spelled in the
   * layout.
   */
  @NonNull
  public final RecyclerView rvProducts;

  private FragmentReloadGoldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountryFlag, @NonNull LinearLayout llCountrySelect,
      @NonNull LinearLayout llSelectChannel, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.llCountrySelect = llCountrySelect;
    this.llSelectChannel = llSelectChannel;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloadGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloadGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent supplies only layout params; addView below attaches the root
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reload_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloadGoldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById returns null when no descendant has this ID, which routes
      // to the error path.
      id = R.id.llCountrySelect;
      LinearLayout llCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (llCountrySelect == null) {
        break missingId;
      }

      id = R.id.llSelectChannel;
      LinearLayout llSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (llSelectChannel == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails with ClassCastException
      // for a root that is not a LinearLayout.
      return new FragmentReloadGoldBinding((LinearLayout) rootView, ivCountryFlag, llCountrySelect,
          llSelectChannel, rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

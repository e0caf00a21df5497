/*
 * Binds the item_home_popular_country_filter layout, a FrameLayout root holding the rvCountry
 * RecyclerView. inflate produces the view tree, and bind resolves the list by ID. The binding only
 * references the RecyclerView and sets no adapter or layout manager on it.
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

public final class ItemHomePopularCountryFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public static ItemHomePopularCountryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePopularCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the item root is returned; attaching is then done
    // only on request, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_home_popular_country_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePopularCountryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCountry;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      // Reached only when rvCountry was found; the root must be a FrameLayout for this cast to
      // succeed.
      return new ItemHomePopularCountryFilterBinding((FrameLayout) rootView, rvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemHomePopularCountryFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCountry) {
    this.rootView = rootView;
    this.rvCountry = rvCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the item_home_popular_country_item layout: a LinearLayout root with a flag image and a
 * country label. The root is exposed twice, as rootView and as layoutCountry, so both fields
 * reference the same object. bind looks up the flag, then takes the root by cast, then looks up
 * the label, and it throws with the resource name of the first missing view.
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

public final class ItemHomePopularCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public static ItemHomePopularCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePopularCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested, and it fails
    // at addView if the parent is null.
    View root = inflater.inflate(R.layout.item_home_popular_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePopularCountryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root, so the layout's own
      // root is taken by cast; a root that is not a LinearLayout fails here with
      // ClassCastException, after the flag check has passed.
      LinearLayout layoutCountry = (LinearLayout) rootView;

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      return new ItemHomePopularCountryItemBinding((LinearLayout) rootView, ivCountryFlag,
          layoutCountry, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemHomePopularCountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountryFlag, @NonNull LinearLayout layoutCountry,
      @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.layoutCountry = layoutCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Inflates the item_reload_country_option layout and exposes its views as typed final fields, so
 * callers reach the flag image, selection marker, code text and currency text without repeated
 * lookups. Both inflate overloads funnel into bind, which can also be called on its own for a view
 * inflated elsewhere. bind is the single place that resolves every child and builds the instance
 * through the private constructor.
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
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;

public final class ItemReloadCountryOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageViewAutoLayout ivSelected;

  /**
   * Not a separate child: bind assigns the root LinearLayout here, so this field and getRoot refer
   * to one view.
   */
  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCurrency;

  private ItemReloadCountryOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountryFlag, @NonNull ImageViewAutoLayout ivSelected,
      @NonNull LinearLayout layoutCountry, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.ivSelected = ivSelected;
    this.layoutCountry = layoutCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadCountryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadCountryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so with attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_reload_country_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadCountryOptionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the one just tried, so if several
      // views are absent the message names the first. For example, with both ivCountryFlag and
      // tvCurrency missing it reports ivCountryFlag.
      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageViewAutoLayout ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root itself serves as layoutCountry, so no lookup or id change happens here. A root
      // that is not a LinearLayout fails with a ClassCastException rather than the missing-view
      // message.
      LinearLayout layoutCountry = (LinearLayout) rootView;

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new ItemReloadCountryOptionBinding((LinearLayout) rootView, ivCountryFlag, ivSelected,
          layoutCountry, tvCountryCode, tvCurrency);
    }
    // Converts the numeric id into its resource name, in package:id/entry form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_vip_tab layout, whose root view is itself the only bound TextView. inflate builds
 * the view and passes it to bind, which does no id lookup at all.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemVipTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVipTab;

  private ItemVipTabBinding(@NonNull TextView rootView, @NonNull TextView tvVipTab) {
    this.rootView = rootView;
    this.tvVipTab = tvVipTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTabBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvVipTab and rootView refer to the same object, so getRoot() and tvVipTab are
    // interchangeable. A root that is not a TextView throws a ClassCastException here.
    TextView tvVipTab = (TextView) rootView;

    return new ItemVipTabBinding((TextView) rootView, tvVipTab);
  }
}

/*
 * Binds a layout with a single navBarFill view, inflated straight into a caller's ViewGroup rather
 * than as a separate root. Here the only inflate form needs a parent, and the binding's root is
 * that parent.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class LayoutNavBarFillBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View navBarFill;

  private LayoutNavBarFillBinding(@NonNull View rootView, @NonNull View navBarFill) {
    this.rootView = rootView;
    this.navBarFill = navBarFill;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavBarFillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land in parent.
    inflater.inflate(R.layout.layout_nav_bar_fill, parent);
    // bind then searches parent for navBarFill and uses parent as the binding's root.
    return bind(parent);
  }

  @NonNull
  public static LayoutNavBarFillBinding bind(@NonNull View rootView) {
    int id = R.id.navBarFill;
    View navBarFill = ViewBindings.findChildViewById(rootView, id);
    if (navBarFill == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new LayoutNavBarFillBinding(rootView, navBarFill);
  }
}

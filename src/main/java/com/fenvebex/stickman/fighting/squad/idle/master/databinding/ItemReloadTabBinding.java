/*
 * Wraps the item_reload_tab layout, whose whole content is one TextView, so the binding holds only
 * that view. bind does no child lookup; it casts the given view.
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

public final class ItemReloadTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the root TextView is the tab title itself.
   */
  @NonNull
  public final TextView tvTabTitle;

  private ItemReloadTabBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reload_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadTabBinding bind(@NonNull View rootView) {
    // With no children to search, this null check is the only validation. The cast below throws
    // ClassCastException when the view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTabTitle = (TextView) rootView;

    return new ItemReloadTabBinding((TextView) rootView, tvTabTitle);
  }
}

/*
 * Wraps the fragment_rk layout in a typed holder. inflate builds the view tree and passes its root
 * to bind. bind looks up the tab strip and the pager by ID, throws if either is absent, and
 * otherwise keeps both with the ConstraintLayout root in an immutable object.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class FragmentRkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabDate;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentRkBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabDate,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tabDate = tabDate;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attaching is requested, because attaching during
    // inflate would return the parent instead of this layout's root, and bind needs the root; the
    // attach is done by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // Lookups run in a fixed order, and the first null exits the block with id still holding its
    // ID. For example, if tabDate is found and vpContent is absent, id is R.id.vpContent and the
    // message names vpContent. IDs after the missing one are never checked.
    missingId: {
      id = R.id.tabDate;
      TabLayout tabDate = ViewBindings.findChildViewById(rootView, id);
      if (tabDate == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentRkBinding((ConstraintLayout) rootView, tabDate, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_ranking_in_room_tab layout, a LinearLayout root holding a TabLayout and a
 * ViewPager2. inflate builds the tree and calls bind, which finds tlDateType and then vpContent.
 * It either returns a binding holding both or throws a NullPointerException with the missing
 * view's resource name.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class FragmentRankingInRoomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlDateType;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentRankingInRoomTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlDateType, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tlDateType = tlDateType;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingInRoomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingInRoomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent below, so
    // a null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.fragment_ranking_in_room_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingInRoomTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      // Lookup order decides the error: with both views absent, tlDateType is the one reported.
      id = R.id.tlDateType;
      TabLayout tlDateType = ViewBindings.findChildViewById(rootView, id);
      if (tlDateType == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Both children are verified non-null here; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new FragmentRankingInRoomTabBinding((LinearLayout) rootView, tlDateType, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home_popular_room layout, whose root is itself a SmartRefreshLayout, to an
 * app bar, two RecyclerViews and a ViewPager2. inflate builds the tree and passes it to bind. bind
 * resolves the children in the order appBar, rvCountry, rvHeader, vpRoomList and stops at the
 * first absent one with a NullPointerException naming it. The rslMain field and getRoot return the
 * same root object, so either can be used for refresh calls.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomePopularRoomBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same instance as the private root, not a separate child view.
   */
  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final ViewPager2 vpRoomList;

  private FragmentHomePopularRoomBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SmartRefreshLayout rslMain,
      @NonNull RecyclerView rvCountry, @NonNull RecyclerView rvHeader,
      @NonNull ViewPager2 vpRoomList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rslMain = rslMain;
    this.rvCountry = rvCountry;
    this.rvHeader = rvHeader;
    this.vpRoomList = vpRoomList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePopularRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePopularRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_popular_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePopularRoomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // rslMain is the root itself, so it needs no lookup and no id update; if the root is not a
      // SmartRefreshLayout, this cast throws ClassCastException before any later lookup runs.
      SmartRefreshLayout rslMain = (SmartRefreshLayout) rootView;

      id = R.id.rvCountry;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.vpRoomList;
      ViewPager2 vpRoomList = ViewBindings.findChildViewById(rootView, id);
      if (vpRoomList == null) {
        break missingId;
      }

      // The root and rslMain arguments are the same view, so the second cast cannot fail once the
      // first has succeeded.
      return new FragmentHomePopularRoomBinding((SmartRefreshLayout) rootView, appBar, rslMain,
          rvCountry, rvHeader, vpRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

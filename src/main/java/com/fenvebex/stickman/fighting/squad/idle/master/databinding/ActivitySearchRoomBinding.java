/*
 * Holds typed references to the views of the room search layout, whose root is a LinearLayout, so
 * callers reach the search field, the icons, both lists and the empty placeholder without looking
 * them up by id. The two inflate overloads build the view tree from R.layout.activity_search_room
 * and pass its root to bind. bind looks up every required child by id and either returns a filled
 * holder or throws a NullPointerException naming the first view it could not find. Every field is
 * final and set once in the private constructor, so every instance comes from bind.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;

public final class ActivitySearchRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHistoryClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  /**
   * Private, so instances come only from bind, directly or through inflate, after each argument
   * has been checked for null.
   */
  private ActivitySearchRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivHistoryClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutHistory, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvResults, @NonNull TextView tvCancel, @NonNull View vStatusBar,
      @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivHistoryClear = ivHistoryClear;
    this.ivSearch = ivSearch;
    this.layoutHistory = layoutHistory;
    this.rvHistory = rvHistory;
    this.rvResults = rvResults;
    this.tvCancel = tvCancel;
    this.vStatusBar = vStatusBar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout's own root
    // rather than parent; it is added by hand below. parent must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_search_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the missing view for
    // the error message. Lookups run in field order and stop at the first miss: a layout lacking
    // both ivSearch and tvCancel reports ivSearch.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivHistoryClear;
      ImageView ivHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvResults;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vStatusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      EmptyListPlaceholderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySearchRoomBinding((LinearLayout) rootView, etSearch, ivClear,
          ivHistoryClear, ivSearch, layoutHistory, rvHistory, rvResults, tvCancel, vStatusBar,
          viewEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_visitor_list layout to typed fields: a SmartRefreshLayout, a ClassicsFooter,
 * a MaterialHeader, a RecyclerView, a CommonTitleView and an EmptyListPlaceholderView. inflate
 * builds the layout and passes it to bind. bind resolves each child by ID in order and constructs
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVisitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter rslFooter;

  @NonNull
  public final MaterialHeader rslHeader;

  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvVisitors;

  @NonNull
  public final CommonTitleView vTitle;

  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  /**
   * Private, so the only path to an instance is bind, and only after all six lookups returned
   * non-null views.
   */
  private ActivityVisitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter rslFooter, @NonNull MaterialHeader rslHeader,
      @NonNull SmartRefreshLayout rslMain, @NonNull RecyclerView rvVisitors,
      @NonNull CommonTitleView vTitle, @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.rslFooter = rslFooter;
    this.rslHeader = rslHeader;
    this.rslMain = rslMain;
    this.rvVisitors = rvVisitors;
    this.vTitle = vTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the returned view is the layout's own root,
    // which bind requires. A given parent still supplies LayoutParams, and addView attaches the
    // root afterwards when asked.
    View root = inflater.inflate(R.layout.activity_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorListBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the ID of the view that was not found, because it is assigned
    // before each lookup. The checks run footer, header, main layout, list, title, then
    // placeholder, and only the first gap is reported.
    missingId: {
      id = R.id.rslFooter;
      ClassicsFooter rslFooter = ViewBindings.findChildViewById(rootView, id);
      if (rslFooter == null) {
        break missingId;
      }

      id = R.id.rslHeader;
      MaterialHeader rslHeader = ViewBindings.findChildViewById(rootView, id);
      if (rslHeader == null) {
        break missingId;
      }

      id = R.id.rslMain;
      SmartRefreshLayout rslMain = ViewBindings.findChildViewById(rootView, id);
      if (rslMain == null) {
        break missingId;
      }

      id = R.id.rvVisitors;
      RecyclerView rvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitors == null) {
        break missingId;
      }

      id = R.id.vTitle;
      CommonTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      EmptyListPlaceholderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityVisitorListBinding((ConstraintLayout) rootView, rslFooter, rslHeader,
          rslMain, rvVisitors, vTitle, viewEmpty);
    }
    // Converts the failing ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_fans layout's six views to public fields: a RecyclerView for the list, a
 * SmartRefreshLayout with its MaterialHeader and ClassicsFooter, an empty-list placeholder and a
 * title view. Both inflate methods funnel into bind, which finds each view by id or throws, so a
 * built instance never holds a null field.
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

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The header, footer and refresh layout are each looked up by their own id rather than reached
   * through the refresh layout, so each one needs an id in the layout.
   */
  @NonNull
  public final ClassicsFooter rslFooter;

  @NonNull
  public final MaterialHeader rslHeader;

  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final CommonTitleView vTitle;

  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  private ActivityFansBinding(@NonNull ConstraintLayout rootView, @NonNull ClassicsFooter rslFooter,
      @NonNull MaterialHeader rslHeader, @NonNull SmartRefreshLayout rslMain,
      @NonNull RecyclerView rvFans, @NonNull CommonTitleView vTitle,
      @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.rslFooter = rslFooter;
    this.rslHeader = rslHeader;
    this.rslMain = rslMain;
    this.rvFans = rvFans;
    this.vTitle = vTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and calls addView itself only when requested, and a parent
    // is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order footer, header, refresh layout, list, title, placeholder. If only
   * rvFans is absent, for example, the three refresh views pass and the error names rvFans.
   */
  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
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

      id = R.id.rvFans;
      RecyclerView rvFans = ViewBindings.findChildViewById(rootView, id);
      if (rvFans == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // object exists.
      return new ActivityFansBinding((ConstraintLayout) rootView, rslFooter, rslHeader, rslMain,
          rvFans, vTitle, viewEmpty);
    }
    // Reached only by a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_following layout's six views to public fields: a SmartRefreshLayout with a
 * MaterialHeader and ClassicsFooter, a RecyclerView named rvFollowing, an empty-list placeholder
 * and a title view. Apart from the layout and the list's id and field, its fields match
 * ActivityFansBinding view for view. Callers either inflate it or pass an existing root to bind,
 * and either way they get a fully populated instance or an exception.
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

public final class ActivityFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter rslFooter;

  @NonNull
  public final MaterialHeader rslHeader;

  @NonNull
  public final SmartRefreshLayout rslMain;

  /**
   * The list is rvFollowing here, where the fans layout uses rvFans, so code written for both
   * screens cannot reach the list by one field name.
   */
  @NonNull
  public final RecyclerView rvFollowing;

  @NonNull
  public final CommonTitleView vTitle;

  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  /**
   * Private. bind is its only caller and has already checked every argument for null.
   */
  private ActivityFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter rslFooter, @NonNull MaterialHeader rslHeader,
      @NonNull SmartRefreshLayout rslMain, @NonNull RecyclerView rvFollowing,
      @NonNull CommonTitleView vTitle, @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.rslFooter = rslFooter;
    this.rslHeader = rslHeader;
    this.rslMain = rslMain;
    this.rvFollowing = rvFollowing;
    this.vTitle = vTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_ attributes on the XML root are not turned into
   * layout params until the root is added somewhere.
   */
  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself. It is added to the
    // parent below only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookups go footer, header, refresh layout, list, title, placeholder. A layout lacking both
    // rvFollowing and viewEmpty fails on rvFollowing, because the search stops there.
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

      id = R.id.rvFollowing;
      RecyclerView rvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowing == null) {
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

      return new ActivityFollowingBinding((ConstraintLayout) rootView, rslFooter, rslHeader,
          rslMain, rvFollowing, vTitle, viewEmpty);
    }
    // The value left in id is the one that failed, and its resource name gives the message a
    // readable entry such as id/viewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the twelve child views of the activity_audio_room_sub_host_add
 * layout, among them an EditText with a Button, two RecyclerViews, a SmartRefreshLayout with a
 * ClassicsFooter and two EmptyListPlaceholderView widgets. Callers obtain an instance through
 * inflate or bind. Both routes run the same twelve lookups in bind, in alphabetical field order.
 * Because the constructor is private, a binding never exists with a missing view. The instance
 * keeps only final references and no other state.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 添加副管理员
 *
 */
public final class ActivityAudioRoomSubHostAddBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ClassicsFooter rslFooter;

  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvFollowing;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvFollowingTitle;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final CommonTitleView vTitle;

  @NonNull
  public final EmptyListPlaceholderView viewFollowingEmpty;

  @NonNull
  public final EmptyListPlaceholderView viewSearchEmpty;

  private ActivityAudioRoomSubHostAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearch, @NonNull EditText etSearch, @NonNull ClassicsFooter rslFooter,
      @NonNull SmartRefreshLayout rslMain, @NonNull RecyclerView rvFollowing,
      @NonNull RecyclerView rvSearchResults, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvFollowingTitle, @NonNull TextView tvSearchTitle,
      @NonNull CommonTitleView vTitle, @NonNull EmptyListPlaceholderView viewFollowingEmpty,
      @NonNull EmptyListPlaceholderView viewSearchEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.rslFooter = rslFooter;
    this.rslMain = rslMain;
    this.rvFollowing = rvFollowing;
    this.rvSearchResults = rvSearchResults;
    this.scrollContent = scrollContent;
    this.tvFollowingTitle = tvFollowingTitle;
    this.tvSearchTitle = tvSearchTitle;
    this.vTitle = vTitle;
    this.viewFollowingEmpty = viewFollowingEmpty;
    this.viewSearchEmpty = viewSearchEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomSubHostAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is inflated detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomSubHostAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params matching
    // the parent's type without adding the view. The manual addView below then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_room_sub_host_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomSubHostAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and each must succeed before the next starts; e.g. with rslMain
      // absent, btnSearch, etSearch and rslFooter are found, then the break skips the remaining
      // eight lookups.
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rslFooter;
      // ClassicsFooter and SmartRefreshLayout come from the SmartRefreshLayout library; they are
      // looked up as separate views, so both ids must exist among the descendants of rootView.
      ClassicsFooter rslFooter = ViewBindings.findChildViewById(rootView, id);
      if (rslFooter == null) {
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

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvFollowingTitle;
      TextView tvFollowingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.vTitle;
      CommonTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.viewFollowingEmpty;
      EmptyListPlaceholderView viewFollowingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowingEmpty == null) {
        break missingId;
      }

      id = R.id.viewSearchEmpty;
      EmptyListPlaceholderView viewSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEmpty == null) {
        break missingId;
      }

      // Only reached after all twelve lookups returned views; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view
      // NullPointerException.
      return new ActivityAudioRoomSubHostAddBinding((ConstraintLayout) rootView, btnSearch,
          etSearch, rslFooter, rslMain, rvFollowing, rvSearchResults, scrollContent,
          tvFollowingTitle, tvSearchTitle, vTitle, viewFollowingEmpty, viewSearchEmpty);
    }
    // The message carries the resource name for id, the last id assigned before the break, so it
    // names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

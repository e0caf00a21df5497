/*
 * Binds the activity_audio_room_ad_add layout, whose ConstraintLayout root holds twelve required
 * views. These are a search EditText and Button, a SmartRefreshLayout and a ClassicsFooter, two
 * RecyclerViews, two heading TextViews, two EmptyListPlaceholderViews, a NestedScrollView and a
 * CommonTitleView. Inflation and binding follow one path: an inflate overload creates the tree,
 * bind resolves each id in turn, and the private constructor stores the results. Any missing view
 * stops binding with a NullPointerException that names it, so callers never see a partial binding.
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

public final class ActivityAudioRoomAdAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Found by its own id under the root, independently of rslMain; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final ClassicsFooter rslFooter;

  @NonNull
  public final SmartRefreshLayout rslMain;

  /**
   * rvFollowing and rvSearchResults share the RecyclerView type, so only their ids keep them
   * apart. Swapping the ids in the layout would swap which list each field refers to without any
   * error.
   */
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

  /**
   * Same placeholder type as viewSearchEmpty, so as with the two lists, only the id decides which
   * view each field gets.
   */
  @NonNull
  public final EmptyListPlaceholderView viewFollowingEmpty;

  @NonNull
  public final EmptyListPlaceholderView viewSearchEmpty;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * mismatch would still compile but bind the wrong views.
   */
  private ActivityAudioRoomAdAddBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAudioRoomAdAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomAdAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding parent with attachToRoot false gives the root layout params from the parent
    // without attaching it. The manual addView then attaches only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_room_ad_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomAdAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Twelve lookups run in declaration order; the first one to return null decides the reported
      // id, even if later views are also missing.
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

      // Reached only when all twelve lookups succeeded, which upholds the @NonNull contract on
      // every field.
      return new ActivityAudioRoomAdAddBinding((ConstraintLayout) rootView, btnSearch, etSearch,
          rslFooter, rslMain, rvFollowing, rvSearchResults, scrollContent, tvFollowingTitle,
          tvSearchTitle, vTitle, viewFollowingEmpty, viewSearchEmpty);
    }
    // Example: with btnSearch and etSearch present but rslFooter absent, the third lookup breaks
    // out with id set to R.id.rslFooter. The exception text then ends with that id's name in
    // package:id/rslFooter form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

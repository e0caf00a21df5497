/*
 * Binds the dialog_friend_invitation_list layout, a FrameLayout root holding a SmartRefreshLayout,
 * a RecyclerView, a title label, a vNavHeight view and an EmptyListPlaceholderView. inflate builds
 * the view tree and passes it to bind. bind resolves the five children by id in field order and
 * throws on the first that is not found. After that the binding holds fixed references that the
 * caller uses to reach the list, the refresh layout and the placeholder.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogFriendInvitationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * SmartRefreshLayout from the scwang refresh library; it is looked up by id like any other child
   * rather than taken from the root.
   */
  @NonNull
  public final SmartRefreshLayout rslMain;

  /**
   * Found under the root by R.id.rvList; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNavHeight;

  /**
   * Typed as EmptyListPlaceholderView, so the view under R.id.viewEmpty must be that class or the
   * cast in bind throws.
   */
  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  private DialogFriendInvitationListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout rslMain, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle, @NonNull View vNavHeight,
      @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.rslMain = rslMain;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vNavHeight = vNavHeight;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater returning the new root rather than parent; addView below
    // does the attach when asked.
    View root = inflater.inflate(R.layout.dialog_friend_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendInvitationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Searches in the order rslMain, rvList, tvTitle, vNavHeight, viewEmpty; if rvList and
    // viewEmpty are both absent, the error names rvList because the search stops at the first
    // failure.
    missingId: {
      id = R.id.rslMain;
      SmartRefreshLayout rslMain = ViewBindings.findChildViewById(rootView, id);
      if (rslMain == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      EmptyListPlaceholderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a FrameLayout throws
      // ClassCastException after all five children were found.
      return new DialogFriendInvitationListBinding((FrameLayout) rootView, rslMain, rvList, tvTitle,
          vNavHeight, viewEmpty);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

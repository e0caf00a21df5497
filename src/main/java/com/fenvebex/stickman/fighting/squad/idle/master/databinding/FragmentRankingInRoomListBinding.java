/*
 * Binds the fragment_ranking_in_room_list layout, giving typed access to its LinearLayout root,
 * the rank RecyclerView and the EmptyListPlaceholderView. inflate produces the view tree, and bind
 * resolves rvRankList, then viewEmpty. It returns a binding only when both exist and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;

public final class FragmentRankingInRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  private FragmentRankingInRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRankList, @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.rvRankList = rvRankList;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingInRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingInRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking_in_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingInRoomListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      // Checked before viewEmpty, so if both IDs are absent the error names rvRankList.
      id = R.id.rvRankList;
      RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      EmptyListPlaceholderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentRankingInRoomListBinding((LinearLayout) rootView, rvRankList, viewEmpty);
    }
    // Converts the int ID into its package:type/name string so the message identifies the view in
    // layout terms rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

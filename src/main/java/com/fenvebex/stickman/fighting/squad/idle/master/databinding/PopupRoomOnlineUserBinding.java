/*
 * Binds the online-user popup layout, whose FrameLayout root holds a search field, search icon and
 * search button, a title, a spacer view, a refresh container, a list and an empty-list
 * placeholder. Both inflate overloads create a fresh root and pass it to bind. bind finds all nine
 * views by id before it builds anything, so a returned binding always has every field set.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopupRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchWrap;

  /**
   * Found by id like the others, so binding succeeds whatever its position in the hierarchy
   * relative to rvList.
   */
  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSearchBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNavHeight;

  /**
   * Bound next to rvList; nothing in this class decides which of the two is shown.
   */
  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  private PopupRoomOnlineUserBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearchWrap,
      @NonNull SmartRefreshLayout rslMain, @NonNull RecyclerView rvList,
      @NonNull TextView tvSearchBtn, @NonNull TextView tvTitle, @NonNull View vNavHeight,
      @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llSearchWrap = llSearchWrap;
    this.rslMain = rslMain;
    this.rvList = rvList;
    this.tvSearchBtn = tvSearchBtn;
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
  public static PopupRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the inflated view itself,
    // which bind casts to FrameLayout. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomOnlineUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each id is set just before its lookup, so an early exit leaves id at the first missing view.
    // With etSearch, ivSearch and llSearchWrap present but rslMain absent, the error names rslMain
    // and the five later ids are never checked.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llSearchWrap;
      LinearLayout llSearchWrap = ViewBindings.findChildViewById(rootView, id);
      if (llSearchWrap == null) {
        break missingId;
      }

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

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      // Bound as a plain View, so any view class with this id is accepted.
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      EmptyListPlaceholderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // non-FrameLayout root could fail with a ClassCastException.
      return new PopupRoomOnlineUserBinding((FrameLayout) rootView, etSearch, ivSearch, llSearchWrap,
          rslMain, rvList, tvSearchBtn, tvTitle, vNavHeight, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat room background list layout, whose root is a SwipeRefreshLayout holding two
 * buttons, a placeholder view and a RecyclerView. Both inflate overloads end in bind, which looks
 * up the four children by id in order and throws with the resource name of the first one missing.
 * The swipeRefresh field is not looked up: it is the root itself, so swipeRefresh and getRoot
 * return the same object.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;

public final class FragmentChatRoomBackgroundListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final EmptyListPlaceholderView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; exposed as a public field so callers can drive the refresh layout
   * without calling getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentChatRoomBackgroundListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnApply,
      @NonNull EmptyListPlaceholderView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnApply = btnApply;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomBackgroundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomBackgroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked, so bind receives the SwipeRefreshLayout
    // root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_room_background_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomBackgroundListBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order; for example, a layout lacking recyclerView throws only
    // after btnAdd, btnApply and emptyView were found, with id left at R.id.recyclerView.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyListPlaceholderView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id lookup for this one, so it can never be the view named in the exception; a root of
      // another class fails here with a cast error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root is passed twice, once as rootView and once as swipeRefresh.
      return new FragmentChatRoomBackgroundListBinding((SwipeRefreshLayout) rootView, btnAdd,
          btnApply, emptyView, recyclerView, swipeRefresh);
    }
    // Only breaks reach this point, so id always names one of the four looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

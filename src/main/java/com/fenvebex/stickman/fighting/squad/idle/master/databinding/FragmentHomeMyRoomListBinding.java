/*
 * Wraps the inflated fragment_home_my_room_list layout and exposes its placeholder view, refresh
 * footer, refresh layout and RecyclerView as typed fields. Both inflate overloads funnel into
 * bind. bind looks up each view by ID under the FrameLayout root and builds the holder only when
 * all four are found. Otherwise it throws a NullPointerException naming the missing resource, so
 * callers get either a fully populated binding or none.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderViewV2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeMyRoomListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyListPlaceholderViewV2 emptyView;

  @NonNull
  public final ClassicsFooter rslFooter;

  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHomeMyRoomListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyListPlaceholderViewV2 emptyView, @NonNull ClassicsFooter rslFooter,
      @NonNull SmartRefreshLayout rslMain, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rslFooter = rslFooter;
    this.rslMain = rslMain;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params and the view is added by hand below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_my_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyRoomListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor, while success leaves through the return at its end.
    missingId: {
      id = R.id.emptyView;
      EmptyListPlaceholderViewV2 emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout whose top view has another type throws
      // ClassCastException here.
      return new FragmentHomeMyRoomListBinding((FrameLayout) rootView, emptyView, rslFooter,
          rslMain, rvList);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // rslFooter, for example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

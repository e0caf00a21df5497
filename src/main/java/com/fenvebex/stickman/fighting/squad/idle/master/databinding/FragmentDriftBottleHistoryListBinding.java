/*
 * Binds the drift bottle history list layout: a FrameLayout root containing a SmartRefreshLayout
 * rslMain, a ClassicsFooter rslFooter, the RecyclerView rvHistory and the placeholder viewEmpty.
 * Both inflate overloads end in bind, which looks up these four by id, footer first, and throws
 * naming the first one absent. When all are found, it casts the root to FrameLayout and builds the
 * binding, so every field of an instance refers to a found view.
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
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDriftBottleHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The footer and the refresh layout are separate fields, each needing its own id in the layout.
   */
  @NonNull
  public final ClassicsFooter rslFooter;

  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  private FragmentDriftBottleHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull ClassicsFooter rslFooter, @NonNull SmartRefreshLayout rslMain,
      @NonNull RecyclerView rvHistory, @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.rslFooter = rslFooter;
    this.rslMain = rslMain;
    this.rvHistory = rvHistory;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriftBottleHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriftBottleHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps bind working on the inflated root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drift_bottle_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriftBottleHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: with both rslFooter and rvHistory absent, the exception
    // names rslFooter, since the first break ends the block.
    missingId: {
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

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      EmptyListPlaceholderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than a FrameLayout fails here with a cast
      // error.
      return new FragmentDriftBottleHistoryListBinding((FrameLayout) rootView, rslFooter, rslMain,
          rvHistory, viewEmpty);
    }
    // id holds the id of the view that broke the block, and getResourceName makes it readable for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

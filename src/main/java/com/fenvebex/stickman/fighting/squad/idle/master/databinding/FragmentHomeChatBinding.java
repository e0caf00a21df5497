/*
 * Binds the fragment_home_chat layout, whose root is itself a SmartRefreshLayout, to typed fields:
 * an ImageView, a LinearLayout, an EmptyListPlaceholderView, a RecyclerView, four TextViews and a
 * plain View. inflate creates the tree, using the parent only for layout parameters, and passes
 * the root to bind. bind resolves each child by ID in declaration order and stops at the first one
 * that is absent. Every field is fixed at construction, and getRoot returns the same object as
 * rslMain.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentHomeChatBinding implements ViewBinding {
  /**
   * This field and rslMain point at the same SmartRefreshLayout instance, because bind uses the
   * root view for both.
   */
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivOfficialEntry;

  @NonNull
  public final LinearLayout layoutOfficialEntry;

  @NonNull
  public final EmptyListPlaceholderView llEmpty;

  /**
   * Not looked up by ID: this is the root cast to SmartRefreshLayout, so calls on it act on the
   * whole layout rather than on a child.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvOfficialCount;

  @NonNull
  public final TextView tvOfficialDesc;

  @NonNull
  public final TextView tvOfficialName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  private FragmentHomeChatBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rootView,
      @NonNull ImageView ivOfficialEntry, @NonNull LinearLayout layoutOfficialEntry,
      @NonNull EmptyListPlaceholderView llEmpty,
      @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout rslMain,
      @NonNull RecyclerView rvMessage, @NonNull TextView tvOfficialCount,
      @NonNull TextView tvOfficialDesc, @NonNull TextView tvOfficialName, @NonNull TextView tvTitle,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivOfficialEntry = ivOfficialEntry;
    this.layoutOfficialEntry = layoutOfficialEntry;
    this.llEmpty = llEmpty;
    this.rslMain = rslMain;
    this.rvMessage = rvMessage;
    this.tvOfficialCount = tvOfficialCount;
    this.tvOfficialDesc = tvOfficialDesc;
    this.tvOfficialName = tvOfficialName;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching is done by the addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChatBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block to report its ID.
    int id;
    missingId: {
      id = R.id.ivOfficialEntry;
      ImageView ivOfficialEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialEntry == null) {
        break missingId;
      }

      id = R.id.layoutOfficialEntry;
      LinearLayout layoutOfficialEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficialEntry == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      EmptyListPlaceholderView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // No ID lookup happens here, so id keeps R.id.llEmpty. The root's type is checked only by
      // this cast, which throws ClassCastException instead of the missing-view error if the root
      // is another type.
      com.scwang.smart.refresh.layout.SmartRefreshLayout rslMain = (com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView;

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tvOfficialCount;
      TextView tvOfficialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialCount == null) {
        break missingId;
      }

      id = R.id.tvOfficialDesc;
      TextView tvOfficialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialDesc == null) {
        break missingId;
      }

      id = R.id.tvOfficialName;
      TextView tvOfficialName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The resource name uses the underscore form v_status_bar while the field is vStatusBar, so
      // a missing-view message would show v_status_bar.
      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new FragmentHomeChatBinding((com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView, ivOfficialEntry, layoutOfficialEntry, llEmpty, rslMain, rvMessage, tvOfficialCount, tvOfficialDesc, tvOfficialName, tvTitle, vStatusBar);
    }
    // Reports the first ID not found. For example, a layout lacking tvOfficialName gives a
    // resource name ending in id/tvOfficialName, and the views checked after it are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

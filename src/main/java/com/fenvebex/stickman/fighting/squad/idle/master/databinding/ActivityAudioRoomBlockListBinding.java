/*
 * Binds the views of the activity_audio_room_block_list layout to typed fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind, which finds four required children by ID, casts the root to ConstraintLayout
 * and creates the holder. The fields are set once in the private constructor, so a binding stays
 * tied to one view tree for its whole life. A missing child makes bind throw rather than return a
 * partly filled object.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

 public final class ActivityAudioRoomBlockListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout rslMain;

  @NonNull
  public final RecyclerView rvBlockList;

  @NonNull
  public final CommonTitleView vTitle;

  @NonNull
  public final EmptyListPlaceholderView viewEmpty;

  private ActivityAudioRoomBlockListBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout rslMain,
      @NonNull RecyclerView rvBlockList, @NonNull CommonTitleView vTitle,
      @NonNull EmptyListPlaceholderView viewEmpty) {
    this.rootView = rootView;
    this.rslMain = rslMain;
    this.rvBlockList = rvBlockList;
    this.vTitle = vTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and left
    // detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs; parent is still passed for layout params. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_audio_room_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomBlockListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id still names the view that was
    // not found; a missing rvBlockList leaves id equal to R.id.rvBlockList for the message below.
    missingId: {
      id = R.id.rslMain;
      SmartRefreshLayout rslMain = ViewBindings.findChildViewById(rootView, id);
      if (rslMain == null) {
        break missingId;
      }

      id = R.id.rvBlockList;
      RecyclerView rvBlockList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockList == null) {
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

      return new ActivityAudioRoomBlockListBinding((ConstraintLayout) rootView, rslMain, rvBlockList,
          vTitle, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

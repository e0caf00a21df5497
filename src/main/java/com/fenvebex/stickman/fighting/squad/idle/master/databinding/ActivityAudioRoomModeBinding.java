/*
 * Holds typed references to the six child views of the activity_audio_room_mode layout plus its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate methods end
 * in bind, and bind can also be called on a root inflated elsewhere. bind searches for each view
 * in a fixed order and builds the binding only when all six are found. Every field is final, so an
 * instance stays tied to the one view tree it was built from.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * 房间样式
 *
 */
public final class ActivityAudioRoomModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRoomBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRoomMask;

  private ActivityAudioRoomModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull ImageView ivBack, @NonNull ImageView ivRoomBg,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View vRoomMask) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivBack = ivBack;
    this.ivRoomBg = ivRoomBg;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vRoomMask = vRoomMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; parent only supplies layout params, and the root is
    // added by hand below. That needs a non-null parent when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_room_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRoomBg;
      ImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vRoomMask;
      View vRoomMask = ViewBindings.findChildViewById(rootView, id);
      if (vRoomMask == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups succeed, so a root of another
      // type fails here with a ClassCastException instead of the missing-view message.
      return new ActivityAudioRoomModeBinding((ConstraintLayout) rootView, btnApply, ivBack,
          ivRoomBg, recyclerView, tvTitle, vRoomMask);
    }
    // getResourceName turns the numeric id into a readable name for the message; if ivBack and
    // tvTitle were both absent, only ivBack is named, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

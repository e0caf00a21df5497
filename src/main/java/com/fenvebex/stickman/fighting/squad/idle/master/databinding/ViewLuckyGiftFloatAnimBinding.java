/*
 * Wraps one inflated layout and exposes its five child views as final fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every child by id and stops at the first one missing; when all are found it
 * passes them, with the root, to the private constructor. An instance never changes once built,
 * and the root must be a ConstraintLayout or the cast in bind fails.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewLuckyGiftFloatAnimBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as ConstraintLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLuckyGiftFloatAvatar;

  @NonNull
  public final ImageView ivLuckyGiftFloatGift;

  @NonNull
  public final LinearLayout llLuckyGiftFloatContent;

  @NonNull
  public final TextView tvLuckyGiftFloatGiftNum;

  @NonNull
  public final TextView tvTargetNickname;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ViewLuckyGiftFloatAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLuckyGiftFloatAvatar, @NonNull ImageView ivLuckyGiftFloatGift,
      @NonNull LinearLayout llLuckyGiftFloatContent, @NonNull TextView tvLuckyGiftFloatGiftNum,
      @NonNull TextView tvTargetNickname) {
    this.rootView = rootView;
    this.ivLuckyGiftFloatAvatar = ivLuckyGiftFloatAvatar;
    this.ivLuckyGiftFloatGift = ivLuckyGiftFloatGift;
    this.llLuckyGiftFloatContent = llLuckyGiftFloatContent;
    this.tvLuckyGiftFloatGiftNum = tvLuckyGiftFloatGiftNum;
    this.tvTargetNickname = tvTargetNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLuckyGiftFloatAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * params. Attaching is done here by addView instead, which means passing true also needs a
   * non-null parent.
   */
  @NonNull
  public static ViewLuckyGiftFloatAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lucky_gift_float_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLuckyGiftFloatAnimBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id at the lookup that failed.
    // For example, if the gift image is absent, id still holds R.id.ivLuckyGiftFloatGift and the
    // three later lookups never run.
    missingId: {
      id = R.id.ivLuckyGiftFloatAvatar;
      ImageView ivLuckyGiftFloatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyGiftFloatAvatar == null) {
        break missingId;
      }

      id = R.id.ivLuckyGiftFloatGift;
      ImageView ivLuckyGiftFloatGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyGiftFloatGift == null) {
        break missingId;
      }

      id = R.id.llLuckyGiftFloatContent;
      LinearLayout llLuckyGiftFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyGiftFloatContent == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftFloatGiftNum;
      TextView tvLuckyGiftFloatGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftFloatGiftNum == null) {
        break missingId;
      }

      id = R.id.tvTargetNickname;
      TextView tvTargetNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNickname == null) {
        break missingId;
      }

      return new ViewLuckyGiftFloatAnimBinding((ConstraintLayout) rootView, ivLuckyGiftFloatAvatar,
          ivLuckyGiftFloatGift, llLuckyGiftFloatContent, tvLuckyGiftFloatGiftNum, tvTargetNickname);
    }
    // getResourceName turns the failing numeric id into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

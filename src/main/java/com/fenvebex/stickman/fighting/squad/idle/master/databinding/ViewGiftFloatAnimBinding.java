/*
 * Binds an inflated layout with a ConstraintLayout root and six required children: three
 * ImageViews, a LinearLayout and two TextViews, all held in final fields. Callers use either
 * inflate overload, or call bind on a view they already inflated. bind resolves the children one
 * by one in declaration order and constructs the binding only when every lookup succeeds. The
 * first absent child stops the process, and bind throws a NullPointerException carrying that id's
 * resource name.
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

public final class ViewGiftFloatAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftFloatAvatar;

  @NonNull
  public final ImageView ivGiftFloatGift;

  @NonNull
  public final ImageView ivTargetAvatar;

  @NonNull
  public final LinearLayout llGiftFloatContent;

  @NonNull
  public final TextView tvGiftFloatGiftNum;

  @NonNull
  public final TextView tvTargetNickname;

  private ViewGiftFloatAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftFloatAvatar, @NonNull ImageView ivGiftFloatGift,
      @NonNull ImageView ivTargetAvatar, @NonNull LinearLayout llGiftFloatContent,
      @NonNull TextView tvGiftFloatGiftNum, @NonNull TextView tvTargetNickname) {
    this.rootView = rootView;
    this.ivGiftFloatAvatar = ivGiftFloatAvatar;
    this.ivGiftFloatGift = ivGiftFloatGift;
    this.ivTargetAvatar = ivTargetAvatar;
    this.llGiftFloatContent = llGiftFloatContent;
    this.tvGiftFloatGiftNum = tvGiftFloatGiftNum;
    this.tvTargetNickname = tvTargetNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftFloatAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent, so nothing is attached and no
    // container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftFloatAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout's root, which bind needs; with true
    // the inflater would return parent and the cast in bind would not hold.
    View root = inflater.inflate(R.layout.view_gift_float_anim, parent, false);
    // addView is called on parent without a null check, so attachToParent true with a null parent
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftFloatAnimBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are resolved in the same order as the fields, and id is updated before each
      // lookup so that it names the failing child after a break.
      id = R.id.ivGiftFloatAvatar;
      ImageView ivGiftFloatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftFloatAvatar == null) {
        break missingId;
      }

      id = R.id.ivGiftFloatGift;
      ImageView ivGiftFloatGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftFloatGift == null) {
        break missingId;
      }

      id = R.id.ivTargetAvatar;
      ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      id = R.id.llGiftFloatContent;
      LinearLayout llGiftFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (llGiftFloatContent == null) {
        break missingId;
      }

      id = R.id.tvGiftFloatGiftNum;
      TextView tvGiftFloatGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFloatGiftNum == null) {
        break missingId;
      }

      id = R.id.tvTargetNickname;
      TextView tvTargetNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNickname == null) {
        break missingId;
      }

      // All six references are non-null at this point, matching the NonNull fields; the root must
      // be a ConstraintLayout or the cast throws.
      return new ViewGiftFloatAnimBinding((ConstraintLayout) rootView, ivGiftFloatAvatar,
          ivGiftFloatGift, ivTargetAvatar, llGiftFloatContent, tvGiftFloatGiftNum,
          tvTargetNickname);
    }
    // Resolves the numeric id held in id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

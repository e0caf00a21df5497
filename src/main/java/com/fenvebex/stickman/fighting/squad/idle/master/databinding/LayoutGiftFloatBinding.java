/*
 * Binds the floating gift banner layout, a LinearLayout root with eleven required children: five
 * ImageViews, a FrameLayout, a LinearLayout and four GradientTextViews. inflate creates the view
 * unattached, adds it to the parent if asked, then delegates to bind. bind resolves every child by
 * id and either returns a fully populated binding or throws, naming the first id it could not
 * find.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class LayoutGiftFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCombo;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivReceiverAvatar;

  @NonNull
  public final ImageView ivSendTo1;

  @NonNull
  public final ImageView ivSendTo2;

  @NonNull
  public final ImageView ivSenderAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final GradientTextView tvAllName;

  @NonNull
  public final GradientTextView tvComboNum;

  @NonNull
  public final GradientTextView tvComboText;

  @NonNull
  public final GradientTextView tvGiftNum;

  private LayoutGiftFloatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCombo,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivReceiverAvatar,
      @NonNull ImageView ivSendTo1, @NonNull ImageView ivSendTo2, @NonNull ImageView ivSenderAvatar,
      @NonNull LinearLayout llInfo, @NonNull GradientTextView tvAllName,
      @NonNull GradientTextView tvComboNum, @NonNull GradientTextView tvComboText,
      @NonNull GradientTextView tvGiftNum) {
    this.rootView = rootView;
    this.flCombo = flCombo;
    this.ivGiftIcon = ivGiftIcon;
    this.ivReceiverAvatar = ivReceiverAvatar;
    this.ivSendTo1 = ivSendTo1;
    this.ivSendTo2 = ivSendTo2;
    this.ivSenderAvatar = ivSenderAvatar;
    this.llInfo = llInfo;
    this.tvAllName = tvAllName;
    this.tvComboNum = tvComboNum;
    this.tvComboText = tvComboText;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested. The parent only supplies layout params
    // here, and addView does the single attachment.
    View root = inflater.inflate(R.layout.layout_gift_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftFloatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.fl_combo;
      FrameLayout flCombo = ViewBindings.findChildViewById(rootView, id);
      if (flCombo == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivReceiverAvatar;
      ImageView ivReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.ivSendTo1;
      ImageView ivSendTo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTo1 == null) {
        break missingId;
      }

      id = R.id.ivSendTo2;
      ImageView ivSendTo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTo2 == null) {
        break missingId;
      }

      id = R.id.ivSenderAvatar;
      ImageView ivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvAllName;
      GradientTextView tvAllName = ViewBindings.findChildViewById(rootView, id);
      if (tvAllName == null) {
        break missingId;
      }

      id = R.id.tvComboNum;
      GradientTextView tvComboNum = ViewBindings.findChildViewById(rootView, id);
      if (tvComboNum == null) {
        break missingId;
      }

      id = R.id.tvComboText;
      GradientTextView tvComboText = ViewBindings.findChildViewById(rootView, id);
      if (tvComboText == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      GradientTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every public field is non-null, as the
      // annotations state.
      return new LayoutGiftFloatBinding((LinearLayout) rootView, flCombo, ivGiftIcon,
          ivReceiverAvatar, ivSendTo1, ivSendTo2, ivSenderAvatar, llInfo, tvAllName, tvComboNum,
          tvComboText, tvGiftNum);
    }
    // getResourceName gives the full package:type/name form of the id, which ends the message. If
    // the id has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

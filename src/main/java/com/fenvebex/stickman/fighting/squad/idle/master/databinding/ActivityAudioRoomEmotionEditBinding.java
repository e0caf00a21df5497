/*
 * Binds the activity_audio_room_emotion_edit layout's eight required children, plus its
 * ConstraintLayout root, to public final fields. Both inflate overloads create the tree and route
 * it through bind, which checks each child in declaration order and builds the holder only when
 * none is missing. A missing child stops bind with a NullPointerException that names the resource,
 * so a returned binding never holds a null field.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;

 public final class ActivityAudioRoomEmotionEditBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageViewAutoLayout ivBack;

  @NonNull
  public final ImageViewAutoLayout ivRule;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final RecyclerView rvEmotions;

  /**
   * Typed EmptyListPlaceholderView even though its name has the tv prefix, so its lookup returns
   * that type and not TextView.
   */
  @NonNull
  public final EmptyListPlaceholderView tvEmpty;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after its checks pass. The arguments must match
   * bind's call in order; a swap between the three TextView parameters would still compile.
   */
  private ActivityAudioRoomEmotionEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageViewAutoLayout ivBack,
      @NonNull ImageViewAutoLayout ivRule, @NonNull LinearLayout layoutBalance, @NonNull RecyclerView rvEmotions,
      @NonNull EmptyListPlaceholderView tvEmpty, @NonNull TextView tvMyBalance, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRule = ivRule;
    this.layoutBalance = layoutBalance;
    this.rvEmotions = rvEmotions;
    this.tvEmpty = tvEmpty;
    this.tvMyBalance = tvMyBalance;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomEmotionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomEmotionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so the layout root is returned for bind. An
    // attachToParent of true needs a non-null parent on the next line.
    View root = inflater.inflate(R.layout.activity_audio_room_emotion_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomEmotionEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it equal to the first missing view's ID.
    // For example, an absent rvEmotions stops the search there, and tvEmpty and the later views
    // are never checked.
    missingId: {
      id = R.id.ivBack;
      ImageViewAutoLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRule;
      ImageViewAutoLayout ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.rvEmotions;
      RecyclerView rvEmotions = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotions == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      EmptyListPlaceholderView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMyBalance;
      TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root element that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-ID error.
      return new ActivityAudioRoomEmotionEditBinding((ConstraintLayout) rootView, ivBack, ivRule,
          layoutBalance, rvEmotions, tvEmpty, tvMyBalance, tvTip, tvTitle);
    }
    // Resolves the failing id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

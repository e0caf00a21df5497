/*
 * Wraps the item_mic_grid_30 layout, exposing its FrameLayout root and eleven descendant views as
 * public final fields: a FrameLayout, an AvatarFrameView, six ImageViews, a LinearLayoutCompat and
 * two TextViews. Calls flow from either inflate overload into bind, or straight into bind for an
 * already inflated view. bind checks each id in turn and constructs the object only when all
 * eleven are found; the first absent id is reported through a NullPointerException. After
 * construction nothing changes, so one instance can serve as a cached holder for that view tree.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemMicGrid30Binding implements ViewBinding {
  /**
   * Hidden behind getRoot, which hands it out typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMic;

  @NonNull
  public final AvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivMicActive;

  @NonNull
  public final ImageView ivMicInactive;

  @NonNull
  public final ImageView ivMicSet;

  @NonNull
  public final ImageView ivMicWave;

  @NonNull
  public final ImageView ivRoomTag;

  @NonNull
  public final LinearLayoutCompat llPointLayout;

  @NonNull
  public final TextView tvMicName;

  @NonNull
  public final TextView tvPointNum;

  private ItemMicGrid30Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMic,
      @NonNull AvatarFrameView ivAvatarFrame, @NonNull ImageView ivEmotion,
      @NonNull ImageView ivMicActive, @NonNull ImageView ivMicInactive,
      @NonNull ImageView ivMicSet, @NonNull ImageView ivMicWave, @NonNull ImageView ivRoomTag,
      @NonNull LinearLayoutCompat llPointLayout, @NonNull TextView tvMicName,
      @NonNull TextView tvPointNum) {
    this.rootView = rootView;
    this.flMic = flMic;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivEmotion = ivEmotion;
    this.ivMicActive = ivMicActive;
    this.ivMicInactive = ivMicInactive;
    this.ivMicSet = ivMicSet;
    this.ivMicWave = ivMicWave;
    this.ivRoomTag = ivRoomTag;
    this.llPointLayout = llPointLayout;
    this.tvMicName = tvMicName;
    this.tvPointNum = tvPointNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes from the layout file are not applied as
   * layout params. The caller must attach the returned root itself.
   */
  @NonNull
  public static ItemMicGrid30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicGrid30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but against the parent, if any, so the root gets layout params from it.
    // attachToParent true requires a non-null parent, since addView is called on it next.
    View root = inflater.inflate(R.layout.item_mic_grid_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicGrid30Binding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it pointing at the missing
    // view. For example, if only tvPointNum is absent, all ten earlier lookups succeed and the
    // message names tvPointNum.
    missingId: {
      id = R.id.flMic;
      FrameLayout flMic = ViewBindings.findChildViewById(rootView, id);
      if (flMic == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      AvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivEmotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.ivMicActive;
      ImageView ivMicActive = ViewBindings.findChildViewById(rootView, id);
      if (ivMicActive == null) {
        break missingId;
      }

      id = R.id.ivMicInactive;
      ImageView ivMicInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivMicInactive == null) {
        break missingId;
      }

      id = R.id.ivMicSet;
      ImageView ivMicSet = ViewBindings.findChildViewById(rootView, id);
      if (ivMicSet == null) {
        break missingId;
      }

      id = R.id.ivMicWave;
      ImageView ivMicWave = ViewBindings.findChildViewById(rootView, id);
      if (ivMicWave == null) {
        break missingId;
      }

      id = R.id.ivRoomTag;
      ImageView ivRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTag == null) {
        break missingId;
      }

      id = R.id.llPointLayout;
      LinearLayoutCompat llPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPointLayout == null) {
        break missingId;
      }

      id = R.id.tvMicName;
      TextView tvMicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMicName == null) {
        break missingId;
      }

      id = R.id.tvPointNum;
      TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a FrameLayout.
      return new ItemMicGrid30Binding((FrameLayout) rootView, flMic, ivAvatarFrame, ivEmotion,
          ivMicActive, ivMicInactive, ivMicSet, ivMicWave, ivRoomTag, llPointLayout, tvMicName,
          tvPointNum);
    }
    // Reached only on a failed lookup. The int id becomes a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

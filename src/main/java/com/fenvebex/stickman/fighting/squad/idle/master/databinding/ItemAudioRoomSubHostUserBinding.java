/*
 * Holds typed references to the views of the item_audio_room_sub_host_user layout, rooted in a
 * ConstraintLayout. The two inflate methods build the view tree and pass it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind resolves six required child views in a fixed
 * order. It either returns an instance holding all of them or throws, naming the first absent id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.PremiumTagView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemAudioRoomSubHostUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final MarqueeGradientTextview tvName;

  @NonNull
  public final PremiumTagView vPremiumTag;

  /**
   * Reachable only from bind, after all six lookups have returned non-null views.
   */
  private ItemAudioRoomSubHostUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull AvatarFrameView ivAvatar,
      @NonNull LinearLayout layoutInfo, @NonNull TextView tvId,
      @NonNull MarqueeGradientTextview tvName, @NonNull PremiumTagView vPremiumTag) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.layoutInfo = layoutInfo;
    this.tvId = tvId;
    this.tvName = tvName;
    this.vPremiumTag = vPremiumTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioRoomSubHostUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioRoomSubHostUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: parent only informs the layout params, and addView
    // does the attaching. That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_room_sub_host_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioRoomSubHostUserBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block means a lookup returned null; id still holds that lookup's
    // id for the message below.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      MarqueeGradientTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vPremiumTag;
      PremiumTagView vPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (vPremiumTag == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemAudioRoomSubHostUserBinding((ConstraintLayout) rootView, btnAction, ivAvatar,
          layoutInfo, tvId, tvName, vPremiumTag);
    }
    // Example: if tvId is missing, btnAction, ivAvatar and layoutInfo are found first, then id
    // equals R.id.tvId and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_room_info_popup_info layout, a ScrollView whose descendants include an owner
 * card with avatar and name, a room-level ProgressBar with a label on each side and a description,
 * a room notice, a settings row and a badge TagsView. inflate builds the tree and forwards the
 * root to bind. bind resolves ten child IDs in order, throws on the first missing one using its
 * resource name, and otherwise builds an instance whose fields all hold views.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class FragmentRoomInfoPopupInfoBinding implements ViewBinding {
  /**
   * The view bind receives, cast to ScrollView. A layout whose top-level element is another type
   * fails with ClassCastException when the instance is built.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as a LinearLayout despite its name. The view with this ID must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final AvatarFrameView ivOwnerAvatar;

  @NonNull
  public final LinearLayout llOwnerCard;

  @NonNull
  public final ProgressBar pbRoomLevel;

  @NonNull
  public final TextView tvLevelLeft;

  @NonNull
  public final TextView tvLevelRight;

  @NonNull
  public final MarqueeGradientTextview tvOwnerName;

  @NonNull
  public final TextView tvRoomLevelDesc;

  @NonNull
  public final TextView tvRoomNotice;

  @NonNull
  public final TagsView vBadgeView;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private FragmentRoomInfoPopupInfoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnSettings, @NonNull AvatarFrameView ivOwnerAvatar,
      @NonNull LinearLayout llOwnerCard, @NonNull ProgressBar pbRoomLevel,
      @NonNull TextView tvLevelLeft, @NonNull TextView tvLevelRight,
      @NonNull MarqueeGradientTextview tvOwnerName, @NonNull TextView tvRoomLevelDesc,
      @NonNull TextView tvRoomNotice, @NonNull TagsView vBadgeView) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.llOwnerCard = llOwnerCard;
    this.pbRoomLevel = pbRoomLevel;
    this.tvLevelLeft = tvLevelLeft;
    this.tvLevelRight = tvLevelRight;
    this.tvOwnerName = tvOwnerName;
    this.tvRoomLevelDesc = tvRoomLevelDesc;
    this.tvRoomNotice = tvRoomNotice;
    this.vBadgeView = vBadgeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomInfoPopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomInfoPopupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off, so the returned view is this layout's ScrollView root and
    // not the parent; attaching, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_room_info_popup_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomInfoPopupInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    // The checks follow field order, and id tracks the current one. For example, if btnSettings
    // and ivOwnerAvatar are found but llOwnerCard is missing, the block exits with id equal to
    // R.id.llOwnerCard, and the seven views after it are never searched.
    missingId: {
      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.ivOwnerAvatar;
      AvatarFrameView ivOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.llOwnerCard;
      LinearLayout llOwnerCard = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerCard == null) {
        break missingId;
      }

      id = R.id.pbRoomLevel;
      ProgressBar pbRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbRoomLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelLeft;
      TextView tvLevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLeft == null) {
        break missingId;
      }

      id = R.id.tvLevelRight;
      TextView tvLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRight == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      MarqueeGradientTextview tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvRoomLevelDesc;
      TextView tvRoomLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLevelDesc == null) {
        break missingId;
      }

      id = R.id.tvRoomNotice;
      TextView tvRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNotice == null) {
        break missingId;
      }

      id = R.id.vBadgeView;
      TagsView vBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (vBadgeView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only the root cast can still fail.
      return new FragmentRoomInfoPopupInfoBinding((ScrollView) rootView, btnSettings, ivOwnerAvatar,
          llOwnerCard, pbRoomLevel, tvLevelLeft, tvLevelRight, tvOwnerName, tvRoomLevelDesc,
          tvRoomNotice, vBadgeView);
    }
    // Converts the int ID of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

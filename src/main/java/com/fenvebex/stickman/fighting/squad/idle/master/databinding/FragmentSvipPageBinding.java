/*
 * Holds typed references to the views of the fragment_svip_page layout, whose root is a
 * NestedScrollView. Callers get an instance from one of the two inflate methods, which inflate the
 * layout and pass the tree to bind, or they call bind directly on a tree they already have. bind
 * looks up twenty views by id, in field order. It either builds the object with all of them or
 * throws, naming the first id it could not find. Once built, every field is final and none is
 * null.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentSvipPageBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot. It is typed as
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivChatBubble;

  @NonNull
  public final ImageView ivEntrancePreviewAvatar;

  @NonNull
  public final SVGAImageView ivEntrancePreviewBg;

  @NonNull
  public final ImageView ivSpecialWave;

  @NonNull
  public final ImageView ivVipIconBg;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout layoutAvatarDecoration;

  @NonNull
  public final LinearLayout layoutChatBubble;

  @NonNull
  public final LinearLayout layoutEntrance;

  @NonNull
  public final FrameLayout layoutEntrancePreviewBg;

  @NonNull
  public final ConstraintLayout layoutHero;

  @NonNull
  public final LinearLayout layoutHighlight;

  @NonNull
  public final LinearLayout layoutPrivilege;

  @NonNull
  public final LinearLayout layoutSpecialWave;

  @NonNull
  public final TextView tvEntrancePreviewName;

  @NonNull
  public final MarqueeGradientTextview tvHighlightName;

  @NonNull
  public final TextView tvPrivilegeChip;

  @NonNull
  public final TextView tvPrivilegeSubtitle;

  @NonNull
  public final TextView tvPrivilegeTitle;

  /**
   * Private so that an instance can only come from bind, which has already checked that each
   * argument was found in the tree; the constructor stores them without further checks.
   */
  private FragmentSvipPageBinding(@NonNull NestedScrollView rootView,
      @NonNull AvatarFrameView ivAvatarFrame, @NonNull ImageView ivChatBubble,
      @NonNull ImageView ivEntrancePreviewAvatar, @NonNull SVGAImageView ivEntrancePreviewBg,
      @NonNull ImageView ivSpecialWave, @NonNull ImageView ivVipIconBg,
      @NonNull ImageView ivVipTag, @NonNull LinearLayout layoutAvatarDecoration,
      @NonNull LinearLayout layoutChatBubble, @NonNull LinearLayout layoutEntrance,
      @NonNull FrameLayout layoutEntrancePreviewBg, @NonNull ConstraintLayout layoutHero,
      @NonNull LinearLayout layoutHighlight, @NonNull LinearLayout layoutPrivilege,
      @NonNull LinearLayout layoutSpecialWave, @NonNull TextView tvEntrancePreviewName,
      @NonNull MarqueeGradientTextview tvHighlightName, @NonNull TextView tvPrivilegeChip,
      @NonNull TextView tvPrivilegeSubtitle, @NonNull TextView tvPrivilegeTitle) {
    this.rootView = rootView;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivChatBubble = ivChatBubble;
    this.ivEntrancePreviewAvatar = ivEntrancePreviewAvatar;
    this.ivEntrancePreviewBg = ivEntrancePreviewBg;
    this.ivSpecialWave = ivSpecialWave;
    this.ivVipIconBg = ivVipIconBg;
    this.ivVipTag = ivVipTag;
    this.layoutAvatarDecoration = layoutAvatarDecoration;
    this.layoutChatBubble = layoutChatBubble;
    this.layoutEntrance = layoutEntrance;
    this.layoutEntrancePreviewBg = layoutEntrancePreviewBg;
    this.layoutHero = layoutHero;
    this.layoutHighlight = layoutHighlight;
    this.layoutPrivilege = layoutPrivilege;
    this.layoutSpecialWave = layoutSpecialWave;
    this.tvEntrancePreviewName = tvEntrancePreviewName;
    this.tvHighlightName = tvHighlightName;
    this.tvPrivilegeChip = tvPrivilegeChip;
    this.tvPrivilegeSubtitle = tvPrivilegeSubtitle;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvipPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params suited to that parent, and the explicit addView below does
    // the attaching. When attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.fragment_svip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking any required
    // id fails here with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static FragmentSvipPageBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when the block is left early it still names the view that
    // was not found.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the throw
    // below; reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.ivAvatarFrame;
      // Lookups run in field order and stop at the first null, so no later id is searched once one
      // is missing.
      AvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivChatBubble;
      ImageView ivChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBubble == null) {
        break missingId;
      }

      id = R.id.ivEntrancePreviewAvatar;
      ImageView ivEntrancePreviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrancePreviewAvatar == null) {
        break missingId;
      }

      id = R.id.ivEntrancePreviewBg;
      SVGAImageView ivEntrancePreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrancePreviewBg == null) {
        break missingId;
      }

      id = R.id.ivSpecialWave;
      ImageView ivSpecialWave = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialWave == null) {
        break missingId;
      }

      id = R.id.ivVipIconBg;
      ImageView ivVipIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIconBg == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.layoutAvatarDecoration;
      LinearLayout layoutAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.layoutChatBubble;
      LinearLayout layoutChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatBubble == null) {
        break missingId;
      }

      id = R.id.layoutEntrance;
      LinearLayout layoutEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrance == null) {
        break missingId;
      }

      id = R.id.layoutEntrancePreviewBg;
      FrameLayout layoutEntrancePreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrancePreviewBg == null) {
        break missingId;
      }

      id = R.id.layoutHero;
      ConstraintLayout layoutHero = ViewBindings.findChildViewById(rootView, id);
      if (layoutHero == null) {
        break missingId;
      }

      id = R.id.layoutHighlight;
      LinearLayout layoutHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlight == null) {
        break missingId;
      }

      id = R.id.layoutPrivilege;
      LinearLayout layoutPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivilege == null) {
        break missingId;
      }

      id = R.id.layoutSpecialWave;
      LinearLayout layoutSpecialWave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialWave == null) {
        break missingId;
      }

      id = R.id.tvEntrancePreviewName;
      TextView tvEntrancePreviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrancePreviewName == null) {
        break missingId;
      }

      id = R.id.tvHighlightName;
      MarqueeGradientTextview tvHighlightName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightName == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeChip;
      TextView tvPrivilegeChip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeChip == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeSubtitle;
      TextView tvPrivilegeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeTitle;
      TextView tvPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentSvipPageBinding((NestedScrollView) rootView, ivAvatarFrame, ivChatBubble,
          ivEntrancePreviewAvatar, ivEntrancePreviewBg, ivSpecialWave, ivVipIconBg, ivVipTag,
          layoutAvatarDecoration, layoutChatBubble, layoutEntrance, layoutEntrancePreviewBg,
          layoutHero, layoutHighlight, layoutPrivilege, layoutSpecialWave, tvEntrancePreviewName,
          tvHighlightName, tvPrivilegeChip, tvPrivilegeSubtitle, tvPrivilegeTitle);
    }
    // Example: if ivVipTag is absent, the six lookups before it succeed and id holds
    // R.id.ivVipTag. getResourceName then yields a name in package:id/ivVipTag form, so the
    // message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

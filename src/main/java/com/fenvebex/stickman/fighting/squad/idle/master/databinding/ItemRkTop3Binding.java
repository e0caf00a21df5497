/*
 * Holds typed references to the nineteen views of the item_rk_top3 layout, whose root must be a
 * ConstraintLayout. Most views come in three parallel sets numbered 1 to 3, each with an avatar, a
 * coin row, a badge, a name, a point text and a room-id text; llTop1 has no numbered partner. The
 * inflate overloads create the tree and delegate to bind. bind resolves every child by id in a
 * fixed order and either builds the binding or throws, naming the first missing id. Callers
 * address each numbered set through its own named fields, since no array or list groups them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemRkTop3Binding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind's cast ensures its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three avatar fields start the numbered sets; the coin, badge, name, point and room-id
   * fields below follow the same 1 to 3 pattern.
   */
  @NonNull
  public final AvatarFrameView afvRkTop1Avatar;

  @NonNull
  public final AvatarFrameView afvRkTop2Avatar;

  @NonNull
  public final AvatarFrameView afvRkTop3Avatar;

  @NonNull
  public final LinearLayout llRkTop1Coin;

  @NonNull
  public final LinearLayout llRkTop2Coin;

  @NonNull
  public final LinearLayout llRkTop3Coin;

  /**
   * Unlike the other LinearLayout fields, this one has no matching fields for 2 or 3.
   */
  @NonNull
  public final LinearLayout llTop1;

  /**
   * The badges here are TagsView, while the name fields further down are MarqueeGradientTextview,
   * so code written against ItemRkListNormalBinding's UserBadgeView and MarqueeTextview fields
   * cannot be reused unchanged.
   */
  @NonNull
  public final TagsView pvRkTop1Badge;

  @NonNull
  public final TagsView pvRkTop2Badge;

  @NonNull
  public final TagsView pvRkTop3Badge;

  @NonNull
  public final MarqueeGradientTextview tvRkTop1Name;

  @NonNull
  public final TextView tvRkTop1Point;

  @NonNull
  public final TextView tvRkTop1RoomId;

  @NonNull
  public final MarqueeGradientTextview tvRkTop2Name;

  @NonNull
  public final TextView tvRkTop2Point;

  @NonNull
  public final TextView tvRkTop2RoomId;

  @NonNull
  public final MarqueeGradientTextview tvRkTop3Name;

  @NonNull
  public final TextView tvRkTop3Point;

  @NonNull
  public final TextView tvRkTop3RoomId;

  /**
   * The parameters run as avatars, coin rows, llTop1 and badges, then name, point and room id for
   * each slot. bind passes its arguments in exactly this order. Many neighbours share a type, so
   * swapping two of them would still compile and would silently show data in the wrong slot.
   */
  private ItemRkTop3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView afvRkTop1Avatar, @NonNull AvatarFrameView afvRkTop2Avatar,
      @NonNull AvatarFrameView afvRkTop3Avatar, @NonNull LinearLayout llRkTop1Coin,
      @NonNull LinearLayout llRkTop2Coin, @NonNull LinearLayout llRkTop3Coin,
      @NonNull LinearLayout llTop1, @NonNull TagsView pvRkTop1Badge, @NonNull TagsView pvRkTop2Badge,
      @NonNull TagsView pvRkTop3Badge, @NonNull MarqueeGradientTextview tvRkTop1Name,
      @NonNull TextView tvRkTop1Point, @NonNull TextView tvRkTop1RoomId,
      @NonNull MarqueeGradientTextview tvRkTop2Name, @NonNull TextView tvRkTop2Point,
      @NonNull TextView tvRkTop2RoomId, @NonNull MarqueeGradientTextview tvRkTop3Name,
      @NonNull TextView tvRkTop3Point, @NonNull TextView tvRkTop3RoomId) {
    this.rootView = rootView;
    this.afvRkTop1Avatar = afvRkTop1Avatar;
    this.afvRkTop2Avatar = afvRkTop2Avatar;
    this.afvRkTop3Avatar = afvRkTop3Avatar;
    this.llRkTop1Coin = llRkTop1Coin;
    this.llRkTop2Coin = llRkTop2Coin;
    this.llRkTop3Coin = llRkTop3Coin;
    this.llTop1 = llTop1;
    this.pvRkTop1Badge = pvRkTop1Badge;
    this.pvRkTop2Badge = pvRkTop2Badge;
    this.pvRkTop3Badge = pvRkTop3Badge;
    this.tvRkTop1Name = tvRkTop1Name;
    this.tvRkTop1Point = tvRkTop1Point;
    this.tvRkTop1RoomId = tvRkTop1RoomId;
    this.tvRkTop2Name = tvRkTop2Name;
    this.tvRkTop2Point = tvRkTop2Point;
    this.tvRkTop2RoomId = tvRkTop2RoomId;
    this.tvRkTop3Name = tvRkTop3Name;
    this.tvRkTop3Point = tvRkTop3Point;
    this.tvRkTop3RoomId = tvRkTop3RoomId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRkTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRkTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attach stays false so inflate returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.item_rk_top3, parent, false);
    // When this is true, the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRkTop3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks to the throw after this block; only the return inside ends the
    // method normally.
    missingId: {
      id = R.id.afvRkTop1Avatar;
      AvatarFrameView afvRkTop1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (afvRkTop1Avatar == null) {
        break missingId;
      }

      id = R.id.afvRkTop2Avatar;
      AvatarFrameView afvRkTop2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (afvRkTop2Avatar == null) {
        break missingId;
      }

      id = R.id.afvRkTop3Avatar;
      AvatarFrameView afvRkTop3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (afvRkTop3Avatar == null) {
        break missingId;
      }

      id = R.id.llRkTop1Coin;
      LinearLayout llRkTop1Coin = ViewBindings.findChildViewById(rootView, id);
      if (llRkTop1Coin == null) {
        break missingId;
      }

      id = R.id.llRkTop2Coin;
      LinearLayout llRkTop2Coin = ViewBindings.findChildViewById(rootView, id);
      if (llRkTop2Coin == null) {
        break missingId;
      }

      id = R.id.llRkTop3Coin;
      LinearLayout llRkTop3Coin = ViewBindings.findChildViewById(rootView, id);
      if (llRkTop3Coin == null) {
        break missingId;
      }

      // llTop1 is looked up between the coin rows and the badges, matching its place in the
      // constructor's parameter list.
      id = R.id.llTop1;
      LinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.pvRkTop1Badge;
      TagsView pvRkTop1Badge = ViewBindings.findChildViewById(rootView, id);
      if (pvRkTop1Badge == null) {
        break missingId;
      }

      id = R.id.pvRkTop2Badge;
      TagsView pvRkTop2Badge = ViewBindings.findChildViewById(rootView, id);
      if (pvRkTop2Badge == null) {
        break missingId;
      }

      id = R.id.pvRkTop3Badge;
      TagsView pvRkTop3Badge = ViewBindings.findChildViewById(rootView, id);
      if (pvRkTop3Badge == null) {
        break missingId;
      }

      // From here on, lookups are grouped by slot (name, point, room id for slot 1, then slot 2,
      // then slot 3) rather than by kind of view.
      id = R.id.tvRkTop1Name;
      MarqueeGradientTextview tvRkTop1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop1Name == null) {
        break missingId;
      }

      id = R.id.tvRkTop1Point;
      TextView tvRkTop1Point = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop1Point == null) {
        break missingId;
      }

      id = R.id.tvRkTop1RoomId;
      TextView tvRkTop1RoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop1RoomId == null) {
        break missingId;
      }

      id = R.id.tvRkTop2Name;
      MarqueeGradientTextview tvRkTop2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop2Name == null) {
        break missingId;
      }

      id = R.id.tvRkTop2Point;
      TextView tvRkTop2Point = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop2Point == null) {
        break missingId;
      }

      id = R.id.tvRkTop2RoomId;
      TextView tvRkTop2RoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop2RoomId == null) {
        break missingId;
      }

      id = R.id.tvRkTop3Name;
      MarqueeGradientTextview tvRkTop3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop3Name == null) {
        break missingId;
      }

      id = R.id.tvRkTop3Point;
      TextView tvRkTop3Point = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop3Point == null) {
        break missingId;
      }

      id = R.id.tvRkTop3RoomId;
      TextView tvRkTop3RoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRkTop3RoomId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemRkTop3Binding((ConstraintLayout) rootView, afvRkTop1Avatar, afvRkTop2Avatar,
          afvRkTop3Avatar, llRkTop1Coin, llRkTop2Coin, llRkTop3Coin, llTop1, pvRkTop1Badge,
          pvRkTop2Badge, pvRkTop3Badge, tvRkTop1Name, tvRkTop1Point, tvRkTop1RoomId, tvRkTop2Name,
          tvRkTop2Point, tvRkTop2RoomId, tvRkTop3Name, tvRkTop3Point, tvRkTop3RoomId);
    }
    // The message names only the earliest missing view in lookup order. For example, if
    // pvRkTop2Badge and tvRkTop3Point were both absent, it would read "Missing required view with
    // ID: <package>:id/pvRkTop2Badge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

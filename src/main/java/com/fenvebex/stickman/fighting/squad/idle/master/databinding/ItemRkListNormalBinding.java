/*
 * Holds typed references to the views of the item_rk_list_normal layout, whose root must be a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * eight required children by id in a fixed order and either hands them all to the private
 * constructor or throws, naming the first one it could not find. Callers can also call bind
 * directly on a view they already hold, then read the public final fields without casting.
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
import com.zallatix.live.common.widgets.cls.MarqueeTextview;
import com.zallatix.live.common.widgets.cls.UserBadgeView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemRkListNormalBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind's cast is what guarantees it is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView afvRkAvatar;

  @NonNull
  public final ImageView ivRkCoin;

  @NonNull
  public final LinearLayout llRkCoin;

  @NonNull
  public final UserBadgeView pvRkBadge;

  @NonNull
  public final MarqueeTextview tvRkName;

  @NonNull
  public final TextView tvRkPoint;

  @NonNull
  public final TextView tvRkRank;

  @NonNull
  public final TextView tvRkRoomId;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * succeeded; as a result no field here is ever null.
   */
  private ItemRkListNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView afvRkAvatar, @NonNull ImageView ivRkCoin,
      @NonNull LinearLayout llRkCoin, @NonNull UserBadgeView pvRkBadge,
      @NonNull MarqueeTextview tvRkName, @NonNull TextView tvRkPoint, @NonNull TextView tvRkRank,
      @NonNull TextView tvRkRoomId) {
    this.rootView = rootView;
    this.afvRkAvatar = afvRkAvatar;
    this.ivRkCoin = ivRkCoin;
    this.llRkCoin = llRkCoin;
    this.pvRkBadge = pvRkBadge;
    this.tvRkName = tvRkName;
    this.tvRkPoint = tvRkPoint;
    this.tvRkRank = tvRkRank;
    this.tvRkRoomId = tvRkRoomId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRkListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRkListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container type. Attach
    // stays false so inflate returns the layout root itself, which is what bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_rk_list_normal, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRkListNormalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the method returns only
    // through the return inside, once all eight views are found.
    missingId: {
      id = R.id.afvRkAvatar;
      AvatarFrameView afvRkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (afvRkAvatar == null) {
        break missingId;
      }

      id = R.id.ivRkCoin;
      ImageView ivRkCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRkCoin == null) {
        break missingId;
      }

      id = R.id.llRkCoin;
      LinearLayout llRkCoin = ViewBindings.findChildViewById(rootView, id);
      if (llRkCoin == null) {
        break missingId;
      }

      id = R.id.pvRkBadge;
      UserBadgeView pvRkBadge = ViewBindings.findChildViewById(rootView, id);
      if (pvRkBadge == null) {
        break missingId;
      }

      id = R.id.tvRkName;
      MarqueeTextview tvRkName = ViewBindings.findChildViewById(rootView, id);
      if (tvRkName == null) {
        break missingId;
      }

      id = R.id.tvRkPoint;
      TextView tvRkPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRkPoint == null) {
        break missingId;
      }

      id = R.id.tvRkRank;
      TextView tvRkRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRkRank == null) {
        break missingId;
      }

      id = R.id.tvRkRoomId;
      TextView tvRkRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRkRoomId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout.
      return new ItemRkListNormalBinding((ConstraintLayout) rootView, afvRkAvatar, ivRkCoin,
          llRkCoin, pvRkBadge, tvRkName, tvRkPoint, tvRkRank, tvRkRoomId);
    }
    // getResourceName gives the full name, for example "<package>:id/tvRkPoint". If tvRkPoint and
    // tvRkRank were both missing, only tvRkPoint would be named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

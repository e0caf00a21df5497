/*
 * Holds typed references to the four child views of the item_room_info_popup_member layout. Unlike
 * the other bindings here, its root is a LinearLayout, and getRoot returns that type. The inflate
 * overloads create the tree and call bind, which resolves each child by id in order and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.PremiumTagView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemRoomInfoPopupMemberBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to LinearLayout, so a layout whose root is a different type
   * cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final MarqueeGradientTextview tvName;

  @NonNull
  public final PremiumTagView vPremiumTag;

  /**
   * Private, so bind is the only creator, and it calls this only when all four views were found.
   */
  private ItemRoomInfoPopupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView ivAvatar, @NonNull TextView tvId,
      @NonNull MarqueeGradientTextview tvName, @NonNull PremiumTagView vPremiumTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvId = tvId;
    this.tvName = tvName;
    this.vPremiumTag = vPremiumTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomInfoPopupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomInfoPopupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root, but attach stays false so inflate returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.item_room_info_popup_member, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomInfoPopupMemberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks to the throw below; the return inside runs only when every view is
    // present.
    missingId: {
      id = R.id.ivAvatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ItemRoomInfoPopupMemberBinding((LinearLayout) rootView, ivAvatar, tvId, tvName,
          vPremiumTag);
    }
    // If only vPremiumTag were missing, the message would end with "<package>:id/vPremiumTag",
    // because the three earlier lookups succeed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_search_room_result layout: the root
 * ConstraintLayout plus nine named descendants, from the avatar and name to the follow and go
 * buttons. Callers either call inflate, which builds the view tree and hands it to bind, or call
 * bind on a tree they already have. bind looks up each child by id in a fixed order. It either
 * returns a binding with every field set or throws naming the first id it could not find, so a
 * built instance never holds a null view.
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
import com.zallatix.live.common.widgets.cls.PremiumTagView;

public final class ItemSearchRoomResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnGo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final MarqueeTextview tvName;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvSid;

  @NonNull
  public final PremiumTagView vPremiumTag;

  /**
   * Private so that instances come only from bind, after all nine lookups have succeeded.
   */
  private ItemSearchRoomResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFollow, @NonNull ImageView btnGo, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout llId,
      @NonNull MarqueeTextview tvName, @NonNull TextView tvRoomId, @NonNull TextView tvSid,
      @NonNull PremiumTagView vPremiumTag) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnGo = btnGo;
    this.ivAvatar = ivAvatar;
    this.layoutActions = layoutActions;
    this.llId = llId;
    this.tvName = tvName;
    this.tvRoomId = tvRoomId;
    this.tvSid = tvSid;
    this.vPremiumTag = vPremiumTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static ItemSearchRoomResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRoomResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches by hand below. The parent is still given so the
    // inflater can build layout params that match it. When attachToParent is true, parent must not
    // be null, or addView fails.
    View root = inflater.inflate(R.layout.item_search_room_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRoomResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // The order of steps decides the error report: if both btnGo and tvSid are absent, the break
    // at btnGo fires first and the message names btnGo.
    missingId: {
      id = R.id.btnFollow;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // a ClassCastException instead of being reported as missing.
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnGo;
      ImageView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.llId;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.tvName;
      MarqueeTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvSid;
      TextView tvSid = ViewBindings.findChildViewById(rootView, id);
      if (tvSid == null) {
        break missingId;
      }

      id = R.id.vPremiumTag;
      PremiumTagView vPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (vPremiumTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; binding any other view whose
      // children match still throws a ClassCastException here.
      return new ItemSearchRoomResultBinding((ConstraintLayout) rootView, btnFollow, btnGo,
          ivAvatar, layoutActions, llId, tvName, tvRoomId, tvSid, vPremiumTag);
    }
    // Reached only through a break, when id holds the lookup that failed. getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

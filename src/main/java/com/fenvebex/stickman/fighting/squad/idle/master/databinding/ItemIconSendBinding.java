/*
 * Holds typed references to the views of the item_icon_send layout, a RelativeLayout root with
 * seven exposed views, so callers avoid repeated lookups. The inflate overloads build the tree and
 * pass it to bind. A tree inflated elsewhere goes straight to bind. bind resolves each required
 * child in a fixed order and throws on the first absent one. Otherwise it calls the private
 * constructor, which only stores the views. The resulting holder is immutable and all fields point
 * into the tree returned by getRoot.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemIconSendBinding implements ViewBinding {
  /**
   * The same object that bind also stores in rlSendMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout extraContent;

  @NonNull
  public final TextView navDescription;

  /**
   * Filled with the root itself, not a child, so it needs no id check.
   */
  @NonNull
  public final RelativeLayout rlSendMain;

  @NonNull
  public final TextView sendMessage;

  @NonNull
  public final ImageView sendNavImage;

  @NonNull
  public final TextView sendPoint;

  @NonNull
  public final TextView sendUnreadNum;

  private ItemIconSendBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout extraContent,
      @NonNull TextView navDescription, @NonNull RelativeLayout rlSendMain,
      @NonNull TextView sendMessage, @NonNull ImageView sendNavImage, @NonNull TextView sendPoint,
      @NonNull TextView sendUnreadNum) {
    this.rootView = rootView;
    this.extraContent = extraContent;
    this.navDescription = navDescription;
    this.rlSendMain = rlSendMain;
    this.sendMessage = sendMessage;
    this.sendNavImage = sendNavImage;
    this.sendPoint = sendPoint;
    this.sendUnreadNum = sendUnreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the new layout
    // rather than the parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_icon_send, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconSendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.extra_content;
      FrameLayout extraContent = ViewBindings.findChildViewById(rootView, id);
      if (extraContent == null) {
        break missingId;
      }

      id = R.id.nav_description;
      TextView navDescription = ViewBindings.findChildViewById(rootView, id);
      if (navDescription == null) {
        break missingId;
      }

      // The cast sits between lookups but has no id, so a missing-view failure can never name it;
      // a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlSendMain = (RelativeLayout) rootView;

      id = R.id.send_message;
      TextView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.send_nav_image;
      ImageView sendNavImage = ViewBindings.findChildViewById(rootView, id);
      if (sendNavImage == null) {
        break missingId;
      }

      id = R.id.send_point;
      TextView sendPoint = ViewBindings.findChildViewById(rootView, id);
      if (sendPoint == null) {
        break missingId;
      }

      id = R.id.send_unreadNum;
      TextView sendUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (sendUnreadNum == null) {
        break missingId;
      }

      return new ItemIconSendBinding((RelativeLayout) rootView, extraContent, navDescription,
          rlSendMain, sendMessage, sendNavImage, sendPoint, sendUnreadNum);
    }
    // Example: if send_point is absent, the four earlier lookups succeed, send_unreadNum is never
    // checked, and the message ends with the resource name of send_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_icon_msg layout so callers can read them as
 * fields instead of looking each one up. Both inflate overloads create the view tree and then hand
 * it to bind. Callers that already have the tree call bind directly. bind finds every required
 * child once and fails fast if any is absent, then builds an immutable holder. Every public field
 * points into the same tree that getRoot returns.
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

public final class ItemIconMsgBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and into rlMsgMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout extraContent;

  @NonNull
  public final TextView navDescription;

  @NonNull
  public final ImageView navImage;

  /**
   * Not a looked-up child: bind stores the root itself here, so rlMsgMain and getRoot always refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout rlMsgMain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvUnreadNum;

  private ItemIconMsgBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout extraContent,
      @NonNull TextView navDescription, @NonNull ImageView navImage,
      @NonNull RelativeLayout rlMsgMain, @NonNull TextView tvMessage, @NonNull TextView tvPoint,
      @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.extraContent = extraContent;
    this.navDescription = navDescription;
    this.navImage = navImage;
    this.rlMsgMain = rlMsgMain;
    this.tvMessage = tvMessage;
    this.tvPoint = tvPoint;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and done by addView below, so root is the new view and not the parent.
    View root = inflater.inflate(R.layout.item_icon_msg, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconMsgBinding bind(@NonNull View rootView) {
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

      id = R.id.nav_image;
      ImageView navImage = ViewBindings.findChildViewById(rootView, id);
      if (navImage == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root, so the root is cast rather than looked
      // up; a root of another class fails here with ClassCastException instead of the missing-view
      // error.
      RelativeLayout rlMsgMain = (RelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_unreadNum;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      return new ItemIconMsgBinding((RelativeLayout) rootView, extraContent, navDescription,
          navImage, rlMsgMain, tvMessage, tvPoint, tvUnreadNum);
    }
    // Turns the failing id into its full resource name, for example package:id/tv_point when the
    // tv_point lookup broke out; lookups after the first missing view never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

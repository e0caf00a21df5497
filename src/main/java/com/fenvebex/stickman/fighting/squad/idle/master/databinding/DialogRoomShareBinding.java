/*
 * Turns the share dialog layout into typed references to its five LinearLayout rows. inflate loads
 * the layout, optionally adds it to a parent, and passes the root to bind. bind finds every row by
 * ID and only then calls the private constructor. A binding therefore exists only when all rows
 * were found, so callers can read each public field without null checks and use getRoot as the
 * dialog content. A missing row makes bind throw instead of returning a binding with null fields.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/** ViewBinding for {@link com.fenvebex.stickman.fighting.squad.idle.master.R.layout#dialog_room_share}. */
public final class DialogRoomShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llWhatsapp;

  private DialogRoomShareBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llCopyLink,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llInvitation, @NonNull LinearLayout llWhatsapp) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llInvitation = llInvitation;
    this.llWhatsapp = llWhatsapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to anything; the caller adds getRoot to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself rather than parent, which
    // is what bind needs; parent still supplies the layout params. The manual addView gives the
    // attached result, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomShareBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so breaking out of this block leaves it
    // naming the first missing row. Rows are checked in field order.
    missingId: {
      id = R.id.llCopyLink;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llInstagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.llInvitation;
      LinearLayout llInvitation = ViewBindings.findChildViewById(rootView, id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.llWhatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      return new DialogRoomShareBinding((FrameLayout) rootView, llCopyLink, llFacebook,
          llInstagram, llInvitation, llWhatsapp);
    }
    // Example: if llFacebook is absent, llCopyLink passes, the break fires with id set to
    // R.id.llFacebook, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

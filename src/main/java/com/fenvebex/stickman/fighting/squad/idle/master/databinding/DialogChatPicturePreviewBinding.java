/*
 * Binds the dialog_chat_picture_preview layout, whose FrameLayout root holds a PhotoView. inflate
 * builds the tree and hands it to bind. bind needs one id lookup only, because the second
 * reference is the root itself. If the PhotoView id is absent, bind throws with that id's resource
 * name.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class DialogChatPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  /**
   * Same object as rootView; both come from casting the one root passed to bind.
   */
  @NonNull
  public final FrameLayout previewRoot;

  private DialogChatPicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView photoView, @NonNull FrameLayout previewRoot) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.previewRoot = previewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the new root rather than parent; the attach, when asked
    // for, is done by the addView just below.
    View root = inflater.inflate(R.layout.dialog_chat_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatPicturePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the PhotoView is searched for, so when the block is left by break, id can hold nothing
    // but R.id.photoView.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this reference can never be missing; a root that
      // is not a FrameLayout throws ClassCastException here instead.
      FrameLayout previewRoot = (FrameLayout) rootView;

      return new DialogChatPicturePreviewBinding((FrameLayout) rootView, photoView, previewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

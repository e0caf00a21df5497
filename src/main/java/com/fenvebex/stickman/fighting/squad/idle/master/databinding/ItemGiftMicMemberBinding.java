/*
 * Holds typed references into one item_gift_mic_member view tree: an avatar container, an avatar
 * image and a selection view under a LinearLayout root. Both inflate methods end in bind, and bind
 * can also take a view inflated elsewhere. bind looks up the three children in a fixed order and
 * builds the instance only when all of them exist; otherwise it throws, naming the first absent
 * ID. The fields are final, so one instance stays tied to the same views.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemGiftMicMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMicAvatarContainer;

  @NonNull
  public final ImageView ivMicAvatar;

  @NonNull
  public final View viewMicSelected;

  @NonNull
  public static ItemGiftMicMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-based layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMicMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, but attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gift_mic_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftMicMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking, so
    // the message after the block names that view; for example, a missing ivMicAvatar stops the
    // search before viewMicSelected is checked.
    missingId: {
      id = R.id.flMicAvatarContainer;
      FrameLayout flMicAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMicAvatarContainer == null) {
        break missingId;
      }

      id = R.id.ivMicAvatar;
      ImageView ivMicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicAvatar == null) {
        break missingId;
      }

      id = R.id.viewMicSelected;
      View viewMicSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewMicSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemGiftMicMemberBinding((LinearLayout) rootView, flMicAvatarContainer, ivMicAvatar,
          viewMicSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemGiftMicMemberBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMicAvatarContainer, @NonNull ImageView ivMicAvatar,
      @NonNull View viewMicSelected) {
    this.rootView = rootView;
    this.flMicAvatarContainer = flMicAvatarContainer;
    this.ivMicAvatar = ivMicAvatar;
    this.viewMicSelected = viewMicSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

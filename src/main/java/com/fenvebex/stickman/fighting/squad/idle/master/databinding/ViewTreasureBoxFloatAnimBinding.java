/*
 * Wraps the view_treasure_box_float_anim layout, a LinearLayout root with two ImageViews and two
 * TextViews, in a typed holder. The inflate overloads create the view and pass it to bind. Bind
 * looks up each child by id in a fixed order and builds the holder only when all four are found.
 * Otherwise it throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewTreasureBoxFloatAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTreasureBoxAvatar;

  @NonNull
  public final ImageView ivTreasureBoxIcon;

  @NonNull
  public final TextView tvTreasureBoxContent;

  @NonNull
  public final TextView tvTreasureBoxName;

  private ViewTreasureBoxFloatAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTreasureBoxAvatar, @NonNull ImageView ivTreasureBoxIcon,
      @NonNull TextView tvTreasureBoxContent, @NonNull TextView tvTreasureBoxName) {
    this.rootView = rootView;
    this.ivTreasureBoxAvatar = ivTreasureBoxAvatar;
    this.ivTreasureBoxIcon = ivTreasureBoxIcon;
    this.tvTreasureBoxContent = tvTreasureBoxContent;
    this.tvTreasureBoxName = tvTreasureBoxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTreasureBoxFloatAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTreasureBoxFloatAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_treasure_box_float_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTreasureBoxFloatAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run avatar, icon, content, name; each sets id first so a break leaves the failing id
    // behind.
    missingId: {
      id = R.id.ivTreasureBoxAvatar;
      ImageView ivTreasureBoxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBoxAvatar == null) {
        break missingId;
      }

      id = R.id.ivTreasureBoxIcon;
      ImageView ivTreasureBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBoxIcon == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxContent;
      TextView tvTreasureBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxContent == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxName;
      TextView tvTreasureBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxName == null) {
        break missingId;
      }

      // Reaching this line means all four children were found; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewTreasureBoxFloatAnimBinding((LinearLayout) rootView, ivTreasureBoxAvatar,
          ivTreasureBoxIcon, tvTreasureBoxContent, tvTreasureBoxName);
    }
    // For example, with the avatar and icon found but tvTreasureBoxContent absent, id still holds
    // that content id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated layout whose root is a LinearLayout, with one ImageView and two TextViews kept
 * as final fields. inflate creates the tree and delegates to bind, which checks the three children
 * in declaration order. bind builds the binding only after all three are found; the first missing
 * child instead causes a NullPointerException with that child's resource name.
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

public final class ViewLuckyBagFloatAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLuckyBagAvatar;

  @NonNull
  public final TextView tvLuckyBagContent;

  @NonNull
  public final TextView tvLuckyBagName;

  private ViewLuckyBagFloatAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLuckyBagAvatar, @NonNull TextView tvLuckyBagContent,
      @NonNull TextView tvLuckyBagName) {
    this.rootView = rootView;
    this.ivLuckyBagAvatar = ivLuckyBagAvatar;
    this.tvLuckyBagContent = tvLuckyBagContent;
    this.tvLuckyBagName = tvLuckyBagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLuckyBagFloatAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so only layout params declared in the layout
    // itself apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLuckyBagFloatAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the LinearLayout root that bind casts,
    // instead of the parent.
    View root = inflater.inflate(R.layout.view_lucky_bag_float_anim, parent, false);
    // There is no null check on parent, so attachToParent true requires a parent to be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLuckyBagFloatAnimBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If both ivLuckyBagAvatar and a later child are missing, only this first id is reported,
      // because the block exits at the first failure.
      id = R.id.ivLuckyBagAvatar;
      ImageView ivLuckyBagAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBagAvatar == null) {
        break missingId;
      }

      id = R.id.tvLuckyBagContent;
      TextView tvLuckyBagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagContent == null) {
        break missingId;
      }

      id = R.id.tvLuckyBagName;
      TextView tvLuckyBagName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; a root that is not a LinearLayout
      // still fails this cast.
      return new ViewLuckyBagFloatAnimBinding((LinearLayout) rootView, ivLuckyBagAvatar,
          tvLuckyBagContent, tvLuckyBagName);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated layout whose root is a LinearLayout and exposes its two ImageViews and two
 * TextViews as final fields. Both inflate overloads inflate the layout resource and delegate to
 * bind, which must find all four children before it constructs the object. A missing child ends
 * the lookup early, and a NullPointerException names that child's id. Apart from that failure, the
 * binding only holds references and adds no behaviour to the views.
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

public final class ViewGameRewardFloatAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameRewardAvatar;

  @NonNull
  public final ImageView ivGameRewardIcon;

  @NonNull
  public final TextView tvGameRewardCoins;

  @NonNull
  public final TextView tvGameRewardName;

  private ViewGameRewardFloatAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameRewardAvatar, @NonNull ImageView ivGameRewardIcon,
      @NonNull TextView tvGameRewardCoins, @NonNull TextView tvGameRewardName) {
    this.rootView = rootView;
    this.ivGameRewardAvatar = ivGameRewardAvatar;
    this.ivGameRewardIcon = ivGameRewardIcon;
    this.tvGameRewardCoins = tvGameRewardCoins;
    this.tvGameRewardName = tvGameRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRewardFloatAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this when the view will be added to a container later; the layout params that container
    // would supply are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameRewardFloatAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root, which bind casts to
    // LinearLayout; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.view_game_reward_float_anim, parent, false);
    // parent may be null only while attachToParent is false, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameRewardFloatAnimBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable still holds the id that
      // failed, for the message below.
      id = R.id.ivGameRewardAvatar;
      ImageView ivGameRewardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRewardAvatar == null) {
        break missingId;
      }

      id = R.id.ivGameRewardIcon;
      ImageView ivGameRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRewardIcon == null) {
        break missingId;
      }

      id = R.id.tvGameRewardCoins;
      TextView tvGameRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRewardCoins == null) {
        break missingId;
      }

      id = R.id.tvGameRewardName;
      TextView tvGameRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRewardName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a LinearLayout fails
      // this cast.
      return new ViewGameRewardFloatAnimBinding((LinearLayout) rootView, ivGameRewardAvatar,
          ivGameRewardIcon, tvGameRewardCoins, tvGameRewardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

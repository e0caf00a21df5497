/*
 * Inflates layout_effect_animation into a supplied parent and collects three effect views: a
 * GiftEffectLayout, a GiftFunnyAnimationView and an SVGAImageView. The parent serves as the
 * binding root, so getRoot returns the container rather than a view made from the layout. bind
 * checks the views in that order and throws a NullPointerException naming the first missing id, so
 * an instance always holds all three.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.ui.chatroom.gift.GiftEffectLayout;
import com.zallatix.live.ui.chatroom.gift.GiftFunnyAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutEffectAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GiftEffectLayout effectLayout;

  @NonNull
  public final GiftFunnyAnimationView glFunny;

  @NonNull
  public final SVGAImageView svAll;

  private LayoutEffectAnimationBinding(@NonNull View rootView,
      @NonNull GiftEffectLayout effectLayout, @NonNull GiftFunnyAnimationView glFunny,
      @NonNull SVGAImageView svAll) {
    this.rootView = rootView;
    this.effectLayout = effectLayout;
    this.glFunny = glFunny;
    this.svAll = svAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEffectAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because inflation attaches into it; null is rejected before any
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_effect_animation, parent);
    // Binds against parent, since the attaching inflate call places the new views under it.
    return bind(parent);
  }

  @NonNull
  public static LayoutEffectAnimationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // With both gl_funny and sv_all absent, the break at gl_funny fires first and the message
    // names gl_funny.
    missingId: {
      id = R.id.effect_layout;
      GiftEffectLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.gl_funny;
      // If a view with id gl_funny exists but is not a GiftFunnyAnimationView, a
      // ClassCastException is thrown here instead of the missing-view error.
      GiftFunnyAnimationView glFunny = ViewBindings.findChildViewById(rootView, id);
      if (glFunny == null) {
        break missingId;
      }

      id = R.id.sv_all;
      SVGAImageView svAll = ViewBindings.findChildViewById(rootView, id);
      if (svAll == null) {
        break missingId;
      }

      return new LayoutEffectAnimationBinding(rootView, effectLayout, glFunny, svAll);
    }
    // Uses the id left by the failing step. The resource name gives the package, type and entry
    // name, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

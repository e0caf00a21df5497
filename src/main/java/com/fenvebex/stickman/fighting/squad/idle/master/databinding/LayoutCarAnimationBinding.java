/*
 * Inflates the layout_car_animation layout into a given parent and exposes its AnimView and
 * SVGAImageView. The parent becomes the binding's root. bind locates both views among its
 * descendants and fails with the missing id's resource name if either cannot be found.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class LayoutCarAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimView animationView;

  @NonNull
  public final SVGAImageView svgaView;

  private LayoutCarAnimationBinding(@NonNull View rootView, @NonNull AnimView animationView,
      @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the content must be inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent. bind then receives parent, so its lookups cover the newly added views
    // along with any the parent already had.
    inflater.inflate(R.layout.layout_car_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCarAnimationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // animationView is checked before svgaView, so a missing animationView is reported even if
    // svgaView is also absent.
    missingId: {
      id = R.id.animationView;
      AnimView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // When called from inflate, rootView is the parent passed there, not a view created from
      // this layout.
      return new LayoutCarAnimationBinding(rootView, animationView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

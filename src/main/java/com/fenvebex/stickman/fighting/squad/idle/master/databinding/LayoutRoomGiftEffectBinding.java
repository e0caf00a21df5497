/*
 * Binds the gift effect layout, which holds an SVGAImageView and an AnimView. Unlike the bindings
 * that inflate a detached root, this one has only a parent-taking inflate. The layout is inflated
 * straight into the caller's parent, and that parent becomes the binding's root, so getRoot
 * returns the caller's own container.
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

public final class LayoutRoomGiftEffectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView svgaEffectGift;

  @NonNull
  public final AnimView vapEffectGift;

  private LayoutRoomGiftEffectBinding(@NonNull View rootView,
      @NonNull SVGAImageView svgaEffectGift, @NonNull AnimView vapEffectGift) {
    this.rootView = rootView;
    this.svgaEffectGift = svgaEffectGift;
    this.vapEffectGift = vapEffectGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGiftEffectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it is both the inflation target and the view handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind(parent) finds them
    // among parent's descendants rather than under a new root.
    inflater.inflate(R.layout.layout_room_gift_effect, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomGiftEffectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.svgaEffectGift;
      SVGAImageView svgaEffectGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectGift == null) {
        break missingId;
      }

      id = R.id.vapEffectGift;
      AnimView vapEffectGift = ViewBindings.findChildViewById(rootView, id);
      if (vapEffectGift == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LayoutRoomGiftEffectBinding(rootView, svgaEffectGift, vapEffectGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_store_product_avatar_frame layout, giving direct typed access to its root
 * ConstraintLayout and six child views, including an SVGAImageView and a MarqueeTextview. inflate
 * creates the tree and passes it to bind. bind resolves the children by id in field order and
 * throws on the first one that is absent. Construction happens only after all lookups succeed, so
 * every public field is non-null once a binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemStoreProductAvatarFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPriceCoin;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final MarqueeTextview tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ItemStoreProductAvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPriceCoin, @NonNull SVGAImageView ivSvga,
      @NonNull LinearLayout llPrice, @NonNull MarqueeTextview tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivPriceCoin = ivPriceCoin;
    this.ivSvga = ivSvga;
    this.llPrice = llPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreProductAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment is done separately below, so bind
    // always receives the layout root itself. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_store_product_avatar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductAvatarFrameBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // Each step stores its id in id before the lookup. If ivSvga is missing, id still holds
    // R.id.ivSvga at the break, and the message below names it.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPriceCoin;
      ImageView ivPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceCoin == null) {
        break missingId;
      }

      id = R.id.ivSvga;
      // A view with this id of a class other than SVGAImageView causes a ClassCastException rather
      // than the missing-view error.
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      MarqueeTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemStoreProductAvatarFrameBinding((ConstraintLayout) rootView, ivPlay, ivPriceCoin,
          ivSvga, llPrice, tvName, tvPrice);
    }
    // A NullPointerException is thrown even though nothing was dereferenced; callers that catch it
    // get the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

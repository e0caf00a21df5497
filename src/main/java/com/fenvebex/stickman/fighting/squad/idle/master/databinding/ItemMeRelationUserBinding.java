/*
 * Binds the item_me_relation_user layout to typed fields: a ConstraintLayout root plus a Button,
 * an AvatarFrameView, a LinearLayout, a TextView, a MarqueeGradientTextview and a PremiumTagView.
 * inflate builds the view hierarchy and hands its root to bind. bind resolves all six children by
 * id and either returns a fully populated instance or throws an exception naming the first view it
 * could not find. Every field is final and set once in the private constructor, so an instance
 * never holds a partial set of views.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.PremiumTagView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemMeRelationUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final MarqueeGradientTextview tvName;

  @NonNull
  public final PremiumTagView vPremiumTag;

  private ItemMeRelationUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull AvatarFrameView ivAvatar, @NonNull LinearLayout layoutInfo, @NonNull TextView tvId,
      @NonNull MarqueeGradientTextview tvName, @NonNull PremiumTagView vPremiumTag) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.layoutInfo = layoutInfo;
    this.tvId = tvId;
    this.tvName = tvName;
    this.vPremiumTag = vPremiumTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the layout file have no container to build them,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static ItemMeRelationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeRelationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing parent lets the parent generate the root's layout
    // params without adding the view yet. A true attachToParent then needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_me_relation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeRelationUserBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups are checked in a fixed order, and the first miss jumps past the return. For
    // example, if btnAction and ivAvatar are found but layoutInfo is not, id still holds
    // R.id.layoutInfo and the remaining three ids are never looked up.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      MarqueeGradientTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vPremiumTag;
      PremiumTagView vPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (vPremiumTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ConstraintLayout, even when all six
      // children were found.
      return new ItemMeRelationUserBinding((ConstraintLayout) rootView, btnAction, ivAvatar,
          layoutInfo, tvId, tvName, vPremiumTag);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six required children of the item_common_user layout, including the
 * MarqueeTextview and PremiumTagView types. Both inflate overloads route through bind, which is
 * the sole caller of the private constructor, so every public field of a returned binding is
 * non-null. Lookups run in a fixed order and stop at the first missing view, which is reported by
 * name in a NullPointerException.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zallatix.live.common.widgets.cls.PremiumTagView;

public final class ItemCommonUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final MarqueeTextview tvName;

  @NonNull
  public final PremiumTagView vPremiumTag;

  @NonNull
  public static ItemCommonUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with attachment would return the parent
    // rather than the inflated root that bind needs. The root is therefore added to parent
    // manually afterwards.
    View root = inflater.inflate(R.layout.item_common_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCommonUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutInfo, @NonNull TextView tvId,
      @NonNull MarqueeTextview tvName, @NonNull PremiumTagView vPremiumTag) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.layoutInfo = layoutInfo;
    this.tvId = tvId;
    this.tvName = tvName;
    this.vPremiumTag = vPremiumTag;
  }

  @NonNull
  public static ItemCommonUserBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnAction;
      // Lookup order is btnAction, ivAvatar, layoutInfo, tvId, tvName, vPremiumTag. Reordering
      // these steps changes which id the error message reports when several views are absent.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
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
      // The generic lookup takes its MarqueeTextview type from the assignment. A view with this id
      // but of another class therefore fails with ClassCastException rather than the missing-view
      // error.
      MarqueeTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vPremiumTag;
      PremiumTagView vPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (vPremiumTag == null) {
        break missingId;
      }

      return new ItemCommonUserBinding((ConstraintLayout) rootView, btnAction, ivAvatar, layoutInfo,
          tvId, tvName, vPremiumTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

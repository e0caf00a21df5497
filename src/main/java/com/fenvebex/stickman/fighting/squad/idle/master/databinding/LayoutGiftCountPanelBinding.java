/*
 * Binds the gift count panel layout, a LinearLayout root with five TextView children, so callers
 * get typed references instead of repeated id lookups. The inflate overloads create the view
 * without attaching and hand it to bind. bind resolves each child by id in the same order the
 * fields are declared. It builds the binding only when all five are found; otherwise it throws
 * with the resource name of the first one missing.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class LayoutGiftCountPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGiftCountPanel;

  @NonNull
  public final TextView tvGiftCount1;

  @NonNull
  public final TextView tvGiftCount17;

  @NonNull
  public final TextView tvGiftCount177;

  @NonNull
  public final TextView tvGiftCount7;

  @NonNull
  public final TextView tvGiftCount77;

  private LayoutGiftCountPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGiftCountPanel, @NonNull TextView tvGiftCount1,
      @NonNull TextView tvGiftCount17, @NonNull TextView tvGiftCount177,
      @NonNull TextView tvGiftCount7, @NonNull TextView tvGiftCount77) {
    this.rootView = rootView;
    this.llGiftCountPanel = llGiftCountPanel;
    this.tvGiftCount1 = tvGiftCount1;
    this.tvGiftCount17 = tvGiftCount17;
    this.tvGiftCount177 = tvGiftCount177;
    this.tvGiftCount7 = tvGiftCount7;
    this.tvGiftCount77 = tvGiftCount77;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftCountPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftCountPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_count_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftCountPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is done for this field, so this step cannot fail and sets no id.
      LinearLayout llGiftCountPanel = (LinearLayout) rootView;

      id = R.id.tvGiftCount1;
      TextView tvGiftCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount1 == null) {
        break missingId;
      }

      id = R.id.tvGiftCount17;
      TextView tvGiftCount17 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount17 == null) {
        break missingId;
      }

      id = R.id.tvGiftCount177;
      TextView tvGiftCount177 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount177 == null) {
        break missingId;
      }

      id = R.id.tvGiftCount7;
      TextView tvGiftCount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount7 == null) {
        break missingId;
      }

      id = R.id.tvGiftCount77;
      TextView tvGiftCount77 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount77 == null) {
        break missingId;
      }

      return new LayoutGiftCountPanelBinding((LinearLayout) rootView, llGiftCountPanel,
          tvGiftCount1, tvGiftCount17, tvGiftCount177, tvGiftCount7, tvGiftCount77);
    }
    // id still holds the last id assigned before the break. For example, if tvGiftCount1 and
    // tvGiftCount17 resolve but tvGiftCount177 does not, the message names tvGiftCount177.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

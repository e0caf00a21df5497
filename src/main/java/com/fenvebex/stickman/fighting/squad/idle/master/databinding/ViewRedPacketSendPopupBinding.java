/*
 * Binds the layout of a sending popup: a FrameLayout root with fifteen children found by id. Among
 * them are four amount containers with matching text views, four recipient options, a
 * RegexEditText and a send TextView. The two inflate overloads build the tree and forward it to
 * bind. bind checks all fifteen ids in order and either passes the views to the private
 * constructor or throws naming the first one that is absent. The binding only stores references;
 * it sets no listeners and reads no input.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.RegexEditText;

public final class ViewRedPacketSendPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSend;

  /**
   * Typed as the library RegexEditText, so the layout's view with this id must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RegexEditText etCustomRecipients;

  @NonNull
  public final LinearLayout luckyBagPanel;

  /**
   * Each of the four optionAmount containers has a tvAmount TextView with the same number. They
   * are bound as separate fields and nothing here ties one to the other, so both ids must be
   * present in the layout.
   */
  @NonNull
  public final LinearLayout optionAmount100;

  @NonNull
  public final LinearLayout optionAmount20;

  @NonNull
  public final LinearLayout optionAmount50;

  @NonNull
  public final LinearLayout optionAmount500;

  /**
   * The four recipient choices are plain TextViews, including optionRecipientsCustom; this class
   * does not connect any of them to etCustomRecipients.
   */
  @NonNull
  public final TextView optionRecipients10;

  @NonNull
  public final TextView optionRecipients20;

  @NonNull
  public final TextView optionRecipients5;

  @NonNull
  public final TextView optionRecipientsCustom;

  @NonNull
  public final TextView tvAmount100;

  @NonNull
  public final TextView tvAmount20;

  @NonNull
  public final TextView tvAmount50;

  @NonNull
  public final TextView tvAmount500;

  /**
   * Parameters arrive in the same order bind resolves them. Because many share a type, swapping
   * two arguments of the same type would still compile, so the order here and in the call in bind
   * must match.
   */
  private ViewRedPacketSendPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSend,
      @NonNull RegexEditText etCustomRecipients, @NonNull LinearLayout luckyBagPanel,
      @NonNull LinearLayout optionAmount100, @NonNull LinearLayout optionAmount20,
      @NonNull LinearLayout optionAmount50, @NonNull LinearLayout optionAmount500,
      @NonNull TextView optionRecipients10, @NonNull TextView optionRecipients20,
      @NonNull TextView optionRecipients5, @NonNull TextView optionRecipientsCustom,
      @NonNull TextView tvAmount100, @NonNull TextView tvAmount20, @NonNull TextView tvAmount50,
      @NonNull TextView tvAmount500) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etCustomRecipients = etCustomRecipients;
    this.luckyBagPanel = luckyBagPanel;
    this.optionAmount100 = optionAmount100;
    this.optionAmount20 = optionAmount20;
    this.optionAmount50 = optionAmount50;
    this.optionAmount500 = optionAmount500;
    this.optionRecipients10 = optionRecipients10;
    this.optionRecipients20 = optionRecipients20;
    this.optionRecipients5 = optionRecipients5;
    this.optionRecipientsCustom = optionRecipientsCustom;
    this.tvAmount100 = tvAmount100;
    this.tvAmount20 = tvAmount20;
    this.tvAmount50 = tvAmount50;
    this.tvAmount500 = tvAmount500;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedPacketSendPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedPacketSendPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root joins it through
    // addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_red_packet_send_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPacketSendPopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With fifteen required views, a layout that drops any one of them fails the whole bind. For
    // example, removing optionRecipients5 makes the tenth lookup return null, so id stays
    // R.id.optionRecipients5 and the message names it.
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etCustomRecipients;
      RegexEditText etCustomRecipients = ViewBindings.findChildViewById(rootView, id);
      if (etCustomRecipients == null) {
        break missingId;
      }

      id = R.id.luckyBagPanel;
      LinearLayout luckyBagPanel = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagPanel == null) {
        break missingId;
      }

      id = R.id.optionAmount100;
      LinearLayout optionAmount100 = ViewBindings.findChildViewById(rootView, id);
      if (optionAmount100 == null) {
        break missingId;
      }

      id = R.id.optionAmount20;
      LinearLayout optionAmount20 = ViewBindings.findChildViewById(rootView, id);
      if (optionAmount20 == null) {
        break missingId;
      }

      id = R.id.optionAmount50;
      LinearLayout optionAmount50 = ViewBindings.findChildViewById(rootView, id);
      if (optionAmount50 == null) {
        break missingId;
      }

      id = R.id.optionAmount500;
      LinearLayout optionAmount500 = ViewBindings.findChildViewById(rootView, id);
      if (optionAmount500 == null) {
        break missingId;
      }

      id = R.id.optionRecipients10;
      TextView optionRecipients10 = ViewBindings.findChildViewById(rootView, id);
      if (optionRecipients10 == null) {
        break missingId;
      }

      id = R.id.optionRecipients20;
      TextView optionRecipients20 = ViewBindings.findChildViewById(rootView, id);
      if (optionRecipients20 == null) {
        break missingId;
      }

      id = R.id.optionRecipients5;
      TextView optionRecipients5 = ViewBindings.findChildViewById(rootView, id);
      if (optionRecipients5 == null) {
        break missingId;
      }

      id = R.id.optionRecipientsCustom;
      TextView optionRecipientsCustom = ViewBindings.findChildViewById(rootView, id);
      if (optionRecipientsCustom == null) {
        break missingId;
      }

      id = R.id.tvAmount100;
      TextView tvAmount100 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount100 == null) {
        break missingId;
      }

      id = R.id.tvAmount20;
      TextView tvAmount20 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount20 == null) {
        break missingId;
      }

      id = R.id.tvAmount50;
      TextView tvAmount50 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount50 == null) {
        break missingId;
      }

      id = R.id.tvAmount500;
      TextView tvAmount500 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount500 == null) {
        break missingId;
      }

      // The cast assumes the root view is a FrameLayout; any other root class throws
      // ClassCastException here after all lookups have succeeded.
      return new ViewRedPacketSendPopupBinding((FrameLayout) rootView, btnSend, etCustomRecipients,
          luckyBagPanel, optionAmount100, optionAmount20, optionAmount50, optionAmount500,
          optionRecipients10, optionRecipients20, optionRecipients5, optionRecipientsCustom,
          tvAmount100, tvAmount20, tvAmount50, tvAmount500);
    }
    // The numeric id is turned into its resource name so the message identifies which of the
    // fifteen views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

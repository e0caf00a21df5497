/*
 * Binds the activity_login_dev layout to typed fields under a ConstraintLayout root; it holds the
 * same views as activity_login plus a guest-login TextView. inflate produces the view tree
 * detached, adds it to a parent only when attachToParent is true, and hands it to bind. bind
 * resolves nine child ids in a fixed order and throws a NullPointerException naming the first one
 * missing. It reuses the root as rootLogin instead of looking it up.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ActivityLoginDevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnGoogleLogin;

  /**
   * This is a TextView rather than a button widget; it is found by the btn_guest_login id like the
   * other views.
   */
  @NonNull
  public final TextView btnGuestLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutLogo;

  @NonNull
  public final ConstraintLayout rootLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final GradientTextView tvWelcome;

  /**
   * Private: bind calls it only after all nine lookups succeed, so every field it sets is
   * non-null.
   */
  private ActivityLoginDevBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnGoogleLogin, @NonNull TextView btnGuestLogin,
      @NonNull CheckBox cbAgree, @NonNull ImageView ivLogo, @NonNull LinearLayout layoutAgreement,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutLogo,
      @NonNull ConstraintLayout rootLogin, @NonNull TextView tvAgreement,
      @NonNull GradientTextView tvWelcome) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnGuestLogin = btnGuestLogin;
    this.cbAgree = cbAgree;
    this.ivLogo = ivLogo;
    this.layoutAgreement = layoutAgreement;
    this.layoutContent = layoutContent;
    this.layoutLogo = layoutLogo;
    this.rootLogin = rootLogin;
    this.tvAgreement = tvAgreement;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attachment happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDevBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_google_login;
      ConstraintLayout btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      // Checked second, right after btn_google_login. Example: if both login views exist but
      // cb_agree does not, the break at cb_agree leaves id at R.id.cb_agree for the message.
      id = R.id.btn_guest_login;
      TextView btnGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      FrameLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      // rootLogin and rootView name the same ConstraintLayout; if the root were another type, this
      // cast would throw ClassCastException before the tv_agreement lookup.
      ConstraintLayout rootLogin = (ConstraintLayout) rootView;

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      // The last lookup; passing it means every id was found, and the return below leaves the
      // labeled block without reaching the throw.
      GradientTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivityLoginDevBinding((ConstraintLayout) rootView, btnGoogleLogin, btnGuestLogin,
          cbAgree, ivLogo, layoutAgreement, layoutContent, layoutLogo, rootLogin, tvAgreement,
          tvWelcome);
    }
    // Lookups stop at the first break, so if several ids are absent, only the earliest one in the
    // order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

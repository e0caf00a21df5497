/*
 * Binds the activity_login layout to typed fields: a Google sign-in container, an agreement
 * checkbox and text, a logo image and frame, a content column and a GradientTextView welcome line.
 * inflate builds the tree without attaching it, adds it to the parent when asked, and hands it to
 * bind. bind resolves eight child ids in a fixed order and throws a NullPointerException naming
 * the first one missing. rootLogin is not looked up but is the root itself, so rootLogin and
 * getRoot return the same ConstraintLayout.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnGoogleLogin;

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

  /**
   * The same object as rootView, assigned from the root in bind instead of being found by id.
   */
  @NonNull
  public final ConstraintLayout rootLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final GradientTextView tvWelcome;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnGoogleLogin, @NonNull CheckBox cbAgree,
      @NonNull ImageView ivLogo, @NonNull LinearLayout layoutAgreement,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutLogo,
      @NonNull ConstraintLayout rootLogin, @NonNull TextView tvAgreement,
      @NonNull GradientTextView tvWelcome) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_google_login;
      // The generic lookup casts to the declared type, so if the view with this id is not a
      // ConstraintLayout, the assignment throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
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

      // Taken from the root partway through the sequence without changing id; the ids before and
      // after it are still checked in order.
      ConstraintLayout rootLogin = (ConstraintLayout) rootView;

      // Example: if the first six lookups succeed and tv_agreement is absent, id stays at
      // R.id.tv_agreement at the break, and the message ends with its full resource name in the
      // form package:id/tv_agreement.
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      GradientTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGoogleLogin, cbAgree, ivLogo,
          layoutAgreement, layoutContent, layoutLogo, rootLogin, tvAgreement, tvWelcome);
    }
    // getResourceName resolves the id against the root's resources; the joined text is the only
    // detail the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

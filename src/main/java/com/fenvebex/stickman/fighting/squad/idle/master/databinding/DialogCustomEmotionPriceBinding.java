/*
 * Wraps the dialog_custom_emotion_price layout: a LinearLayout root with one required child
 * container, llOptions. inflate builds the tree and passes it to bind. bind does a single id
 * lookup and throws, naming llOptions, if that child is absent.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * A view binding class for the layout {@code dialog_custom_emotion_price.xml}.
 */
public final class DialogCustomEmotionPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up among the root's children, unlike rootView, which is the root itself cast; both are
   * LinearLayouts but are separate views.
   */
  @NonNull
  public final LinearLayout llOptions;

  private DialogCustomEmotionPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptions) {
    this.rootView = rootView;
    this.llOptions = llOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomEmotionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomEmotionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_custom_emotion_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomEmotionPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With one lookup, a break can only leave id at R.id.llOptions.
    missingId: {
      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top view is not a LinearLayout
      // throws ClassCastException here.
      return new DialogCustomEmotionPriceBinding((LinearLayout) rootView, llOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

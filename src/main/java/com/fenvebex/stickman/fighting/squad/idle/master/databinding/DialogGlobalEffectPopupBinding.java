/*
 * Binds the dialog_global_effect_popup layout, whose root is a ScrollView holding five
 * SwitchCompat toggles and one plain View, to typed fields. inflate builds the tree and passes it
 * to bind. bind finds each child by id in a fixed order and either constructs the binding or
 * throws an exception naming the first absent id. The switches' checked states are not read or set
 * here; callers do that through the fields.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/** View binding for [R.layout.dialog_global_effect_popup]. */
public final class DialogGlobalEffectPopupBinding implements ViewBinding {
  /**
   * A ScrollView accepts only one direct child, so the switches sit deeper in the tree. The
   * lookups in bind search the whole subtree below the root, not just its direct children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat swAvatarFrame;

  @NonNull
  public final SwitchCompat swCar;

  @NonNull
  public final SwitchCompat swEntryFloating;

  @NonNull
  public final SwitchCompat swGiftAnimation;

  @NonNull
  public final SwitchCompat swGiftFloating;

  @NonNull
  public final View vNavHeight;

  /**
   * Private: bind is the only way in, which guarantees that all six children were found before any
   * field is set.
   */
  private DialogGlobalEffectPopupBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat swAvatarFrame, @NonNull SwitchCompat swCar,
      @NonNull SwitchCompat swEntryFloating, @NonNull SwitchCompat swGiftAnimation,
      @NonNull SwitchCompat swGiftFloating, @NonNull View vNavHeight) {
    this.rootView = rootView;
    this.swAvatarFrame = swAvatarFrame;
    this.swCar = swCar;
    this.swEntryFloating = swEntryFloating;
    this.swGiftAnimation = swGiftAnimation;
    this.swGiftFloating = swGiftFloating;
    this.vNavHeight = vNavHeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalEffectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlobalEffectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, as the ScrollView cast in bind needs; a
    // non-null parent only lends layout params here.
    View root = inflater.inflate(R.layout.dialog_global_effect_popup, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlobalEffectPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // Breaking out of this block skips the return below and reaches the throw, with id naming the
    // lookup that just failed.
    missingId: {
      id = R.id.swAvatarFrame;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      SwitchCompat swAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (swAvatarFrame == null) {
        break missingId;
      }

      id = R.id.swCar;
      SwitchCompat swCar = ViewBindings.findChildViewById(rootView, id);
      if (swCar == null) {
        break missingId;
      }

      id = R.id.swEntryFloating;
      SwitchCompat swEntryFloating = ViewBindings.findChildViewById(rootView, id);
      if (swEntryFloating == null) {
        break missingId;
      }

      id = R.id.swGiftAnimation;
      SwitchCompat swGiftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (swGiftAnimation == null) {
        break missingId;
      }

      id = R.id.swGiftFloating;
      SwitchCompat swGiftFloating = ViewBindings.findChildViewById(rootView, id);
      if (swGiftFloating == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ScrollView, even when every
      // child was found.
      return new DialogGlobalEffectPopupBinding((ScrollView) rootView, swAvatarFrame, swCar,
          swEntryFloating, swGiftAnimation, swGiftFloating, vNavHeight);
    }
    // Example: if swCar is absent, swAvatarFrame is found, id becomes R.id.swCar, the break fires,
    // and the message ends with the name package:id/swCar; the later switches are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

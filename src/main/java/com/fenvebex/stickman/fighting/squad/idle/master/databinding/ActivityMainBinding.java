/*
 * Wraps the activity_main layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id, casts the root to FrameLayout, and builds the binding only
 * when every lookup succeeds. An instance holds only these final references, so it stays tied to
 * the one view tree it was bound to.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also publishes this same object as
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNav;

  @NonNull
  public final ConstraintLayout clMiniRoom;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivRoomAvatar;

  @NonNull
  public final ImageView ivRoomClose;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final LinearLayout llMiniRoomLive;

  @NonNull
  public final View vRoomAvatarRing;

  @NonNull
  public final NoScrollViewPager vp;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation bottomNav, @NonNull ConstraintLayout clMiniRoom,
      @NonNull FrameLayout container, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView ivRoomAvatar, @NonNull ImageView ivRoomClose, @NonNull ImageView ivWave,
      @NonNull LinearLayout llMiniRoomLive, @NonNull View vRoomAvatarRing,
      @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.clMiniRoom = clMiniRoom;
    this.container = container;
    this.contentContainer = contentContainer;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivRoomClose = ivRoomClose;
    this.ivWave = ivWave;
    this.llMiniRoomLive = llMiniRoomLive;
    this.vRoomAvatarRing = vRoomAvatarRing;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment and adds the root afterwards when asked, so a
   * true attachToParent needs a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that could not be
    // found.
    int id;
    // Every successful path returns inside this labeled block; control leaves it only through
    // break, which leads to the exception below.
    missingId: {
      id = R.id.bottom_nav;
      AHBottomNavigation bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.clMiniRoom;
      ConstraintLayout clMiniRoom = ViewBindings.findChildViewById(rootView, id);
      if (clMiniRoom == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a FrameLayout, and it runs only
      // after bottom_nav and clMiniRoom have been found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivRoomClose;
      ImageView ivRoomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomClose == null) {
        break missingId;
      }

      id = R.id.ivWave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.llMiniRoomLive;
      LinearLayout llMiniRoomLive = ViewBindings.findChildViewById(rootView, id);
      if (llMiniRoomLive == null) {
        break missingId;
      }

      id = R.id.vRoomAvatarRing;
      View vRoomAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (vRoomAvatarRing == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomNav, clMiniRoom, container,
          contentContainer, ivRoomAvatar, ivRoomClose, ivWave, llMiniRoomLive, vRoomAvatarRing, vp);
    }
    // Example: if bottom_nav is found but clMiniRoom is not, id still equals R.id.clMiniRoom, so
    // the message ends with a name of the form package:id/clMiniRoom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

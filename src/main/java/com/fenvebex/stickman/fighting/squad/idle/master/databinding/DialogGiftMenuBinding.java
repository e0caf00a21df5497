/*
 * Binds the dialog_gift_menu layout to one object with typed, non-null references to its root and
 * 28 named views, including two custom widget types. inflate builds the view tree and hands it to
 * bind. bind checks 27 ids in a fixed order, takes one field from the root itself, and then calls
 * the private constructor. If any lookup fails, bind throws an exception naming the first missing
 * id. The fields are set once and shared by reference with whatever code drives the dialog.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

/** View binding for [R.layout.dialog_gift_menu]. */
public final class DialogGiftMenuBinding implements ViewBinding {
  /**
   * The same object as flGift, because bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnGiftCount;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final FrameLayout flGift;

  /**
   * AvatarFrameView comes from a shared widgets package, and the lookup must return exactly that
   * class or a subclass.
   */
  @NonNull
  public final AvatarFrameView ivAvatar;

  @NonNull
  public final ImageView ivSendToAllMode;

  @NonNull
  public final ImageView ivSendToMicMode;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llDialogSend;

  @NonNull
  public final LinearLayout llExpHeader;

  @NonNull
  public final LinearLayout llGiftTargetSwitcher;

  @NonNull
  public final LinearLayout llTargetUser;

  @NonNull
  public final ProgressBar pbGiftExp;

  @NonNull
  public final ProgressBar pbGiftExpAddon;

  @NonNull
  public final RelativeLayout rlOperationBottom;

  @NonNull
  public final RecyclerView rvMicMembers;

  @NonNull
  public final TextView textGold;

  @NonNull
  public final TextView tvBtnGiftCount;

  @NonNull
  public final TextView tvGiftCurrentLevel;

  @NonNull
  public final TextView tvGiftExpAddonTip;

  @NonNull
  public final TextView tvGiftExpTip;

  @NonNull
  public final TextView tvGiftLevel;

  /**
   * Declared as ImageView despite its prefix, so callers get only ImageView methods on it.
   */
  @NonNull
  public final ImageView tvGiftReload;

  /**
   * Custom TextView-style widget; the lookup that fills it fails with ClassCastException if the
   * layout puts a different class under this id.
   */
  @NonNull
  public final MarqueeGradientTextview tvGiftTargetName;

  @NonNull
  public final FrameLayout tvSendToAllMode;

  @NonNull
  public final FrameLayout tvSendToMicMode;

  @NonNull
  public final View vNavHeight;

  @NonNull
  public final TabLayout vTabs;

  @NonNull
  public final ViewPager2 vpGiftContent;

  /**
   * The parameter order must match the call in bind. Many parameters share a type, such as
   * TextView or LinearLayout, so swapping two of them still compiles but fills the wrong fields.
   */
  private DialogGiftMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnGiftCount, @NonNull TextView btnSend, @NonNull FrameLayout flGift,
      @NonNull AvatarFrameView ivAvatar, @NonNull ImageView ivSendToAllMode,
      @NonNull ImageView ivSendToMicMode, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llDialogSend, @NonNull LinearLayout llExpHeader,
      @NonNull LinearLayout llGiftTargetSwitcher, @NonNull LinearLayout llTargetUser,
      @NonNull ProgressBar pbGiftExp, @NonNull ProgressBar pbGiftExpAddon,
      @NonNull RelativeLayout rlOperationBottom, @NonNull RecyclerView rvMicMembers,
      @NonNull TextView textGold, @NonNull TextView tvBtnGiftCount,
      @NonNull TextView tvGiftCurrentLevel, @NonNull TextView tvGiftExpAddonTip,
      @NonNull TextView tvGiftExpTip, @NonNull TextView tvGiftLevel,
      @NonNull ImageView tvGiftReload, @NonNull MarqueeGradientTextview tvGiftTargetName,
      @NonNull FrameLayout tvSendToAllMode, @NonNull FrameLayout tvSendToMicMode,
      @NonNull View vNavHeight, @NonNull TabLayout vTabs, @NonNull ViewPager2 vpGiftContent) {
    this.rootView = rootView;
    this.btnGiftCount = btnGiftCount;
    this.btnSend = btnSend;
    this.flGift = flGift;
    this.ivAvatar = ivAvatar;
    this.ivSendToAllMode = ivSendToAllMode;
    this.ivSendToMicMode = ivSendToMicMode;
    this.llCoins = llCoins;
    this.llDialogSend = llDialogSend;
    this.llExpHeader = llExpHeader;
    this.llGiftTargetSwitcher = llGiftTargetSwitcher;
    this.llTargetUser = llTargetUser;
    this.pbGiftExp = pbGiftExp;
    this.pbGiftExpAddon = pbGiftExpAddon;
    this.rlOperationBottom = rlOperationBottom;
    this.rvMicMembers = rvMicMembers;
    this.textGold = textGold;
    this.tvBtnGiftCount = tvBtnGiftCount;
    this.tvGiftCurrentLevel = tvGiftCurrentLevel;
    this.tvGiftExpAddonTip = tvGiftExpAddonTip;
    this.tvGiftExpTip = tvGiftExpTip;
    this.tvGiftLevel = tvGiftLevel;
    this.tvGiftReload = tvGiftReload;
    this.tvGiftTargetName = tvGiftTargetName;
    this.tvSendToAllMode = tvSendToAllMode;
    this.tvSendToMicMode = tvSendToMicMode;
    this.vNavHeight = vNavHeight;
    this.vTabs = vTabs;
    this.vpGiftContent = vpGiftContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind casts; a
    // parent, if given, only supplies layout params until the next step adds the view.
    View root = inflater.inflate(R.layout.dialog_gift_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // Each break leaves this block for the throw after it, so the return inside runs only when all
    // 27 lookups succeed.
    missingId: {
      id = R.id.btnGiftCount;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view of another class under a present id throws ClassCastException rather than
      // being reported as missing.
      FrameLayout btnGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftCount == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // flGift is the root itself, so it is cast instead of looked up. The cast sits after two
      // lookups. If either btnGiftCount or btnSend is missing, the missing-id exception comes
      // first. Otherwise, a non-FrameLayout root throws ClassCastException here, before the later
      // ids are checked.
      FrameLayout flGift = (FrameLayout) rootView;

      id = R.id.ivAvatar;
      AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSendToAllMode;
      ImageView ivSendToAllMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSendToAllMode == null) {
        break missingId;
      }

      id = R.id.ivSendToMicMode;
      ImageView ivSendToMicMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSendToMicMode == null) {
        break missingId;
      }

      // The resource id uses underscores (ll_coins) while the field is camelCase, so layout
      // searches must use the id form; ll_dialog_send and rl_operation_bottom below follow the
      // same pattern.
      id = R.id.ll_coins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.ll_dialog_send;
      LinearLayout llDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (llDialogSend == null) {
        break missingId;
      }

      id = R.id.llExpHeader;
      LinearLayout llExpHeader = ViewBindings.findChildViewById(rootView, id);
      if (llExpHeader == null) {
        break missingId;
      }

      id = R.id.llGiftTargetSwitcher;
      LinearLayout llGiftTargetSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTargetSwitcher == null) {
        break missingId;
      }

      id = R.id.llTargetUser;
      LinearLayout llTargetUser = ViewBindings.findChildViewById(rootView, id);
      if (llTargetUser == null) {
        break missingId;
      }

      id = R.id.pbGiftExp;
      ProgressBar pbGiftExp = ViewBindings.findChildViewById(rootView, id);
      if (pbGiftExp == null) {
        break missingId;
      }

      id = R.id.pbGiftExpAddon;
      ProgressBar pbGiftExpAddon = ViewBindings.findChildViewById(rootView, id);
      if (pbGiftExpAddon == null) {
        break missingId;
      }

      id = R.id.rl_operation_bottom;
      RelativeLayout rlOperationBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlOperationBottom == null) {
        break missingId;
      }

      id = R.id.rvMicMembers;
      RecyclerView rvMicMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMicMembers == null) {
        break missingId;
      }

      id = R.id.textGold;
      TextView textGold = ViewBindings.findChildViewById(rootView, id);
      if (textGold == null) {
        break missingId;
      }

      id = R.id.tvBtnGiftCount;
      TextView tvBtnGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftCurrentLevel;
      TextView tvGiftCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tvGiftExpAddonTip;
      TextView tvGiftExpAddonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExpAddonTip == null) {
        break missingId;
      }

      id = R.id.tvGiftExpTip;
      TextView tvGiftExpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExpTip == null) {
        break missingId;
      }

      id = R.id.tvGiftLevel;
      TextView tvGiftLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLevel == null) {
        break missingId;
      }

      // The resource id keeps the tv prefix even though the view is read as an ImageView.
      id = R.id.tvGiftReload;
      ImageView tvGiftReload = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReload == null) {
        break missingId;
      }

      id = R.id.tvGiftTargetName;
      MarqueeGradientTextview tvGiftTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTargetName == null) {
        break missingId;
      }

      id = R.id.tvSendToAllMode;
      FrameLayout tvSendToAllMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToAllMode == null) {
        break missingId;
      }

      id = R.id.tvSendToMicMode;
      FrameLayout tvSendToMicMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToMicMode == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      id = R.id.vTabs;
      TabLayout vTabs = ViewBindings.findChildViewById(rootView, id);
      if (vTabs == null) {
        break missingId;
      }

      id = R.id.vpGiftContent;
      ViewPager2 vpGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (vpGiftContent == null) {
        break missingId;
      }

      // rootView and flGift receive the same object; the remaining arguments follow the
      // constructor's parameter order one to one.
      return new DialogGiftMenuBinding((FrameLayout) rootView, btnGiftCount, btnSend, flGift,
          ivAvatar, ivSendToAllMode, ivSendToMicMode, llCoins, llDialogSend, llExpHeader,
          llGiftTargetSwitcher, llTargetUser, pbGiftExp, pbGiftExpAddon, rlOperationBottom,
          rvMicMembers, textGold, tvBtnGiftCount, tvGiftCurrentLevel, tvGiftExpAddonTip,
          tvGiftExpTip, tvGiftLevel, tvGiftReload, tvGiftTargetName, tvSendToAllMode,
          tvSendToMicMode, vNavHeight, vTabs, vpGiftContent);
    }
    // Example: if every lookup up to vTabs succeeds and vTabs is absent, id is R.id.vTabs and the
    // message names it; vpGiftContent is never checked, so a second missing view stays unreported
    // until the first is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

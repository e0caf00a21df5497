/*
 * Binds the bottle receiver dialog layout, rooted in a RelativeLayout, to eight child views,
 * including two Buttons and a MarqueeGradientTextview. inflate builds the view tree from the
 * layout resource and passes it to bind. bind resolves each child by id and stops with an
 * exception on the first one that is absent. Field names are camelCase while most of the ids they
 * bind use underscores; for example, btnCancel is bound to R.id.btn_cancel.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;

public final class DialogBottleReceiverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Bound to R.id.chatcontent, the only field here whose name matches its id exactly.
   */
  @NonNull
  public final TextView chatcontent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layChatcontent;

  @NonNull
  public final LinearLayout layUserInfo;

  @NonNull
  public final View lineTitle;

  /**
   * Typed as MarqueeGradientTextview, so the view under R.id.tv_nickname must be that class or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MarqueeGradientTextview tvNickname;

  private DialogBottleReceiverBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView chatcontent, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layChatcontent, @NonNull LinearLayout layUserInfo,
      @NonNull View lineTitle, @NonNull MarqueeGradientTextview tvNickname) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chatcontent = chatcontent;
    this.ivAvatar = ivAvatar;
    this.layChatcontent = layChatcontent;
    this.layUserInfo = layUserInfo;
    this.lineTitle = lineTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so root is the layout's top view that bind casts.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottle_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleReceiverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chatcontent;
      TextView chatcontent = ViewBindings.findChildViewById(rootView, id);
      if (chatcontent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lay_chatcontent;
      LinearLayout layChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (layChatcontent == null) {
        break missingId;
      }

      id = R.id.lay_user_info;
      LinearLayout layUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layUserInfo == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MarqueeGradientTextview tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails with a ClassCastException.
      return new DialogBottleReceiverBinding((RelativeLayout) rootView, btnCancel, btnOk, chatcontent,
          ivAvatar, layChatcontent, layUserInfo, lineTitle, tvNickname);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

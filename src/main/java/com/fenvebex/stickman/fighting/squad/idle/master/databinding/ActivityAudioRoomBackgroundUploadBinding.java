/*
 * Binds the views of the activity_audio_room_background_upload layout to typed fields. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up nineteen child
 * views by ID, in a fixed order, and builds an instance only when every one is found. If any is
 * missing, it throws a NullPointerException naming the first missing ID. Every field is final and
 * is set once in the private constructor, so a binding never changes after bind returns.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;

/**
 * Callers get instances only through inflate or bind, because the constructor is private.
 */
public final class ActivityAudioRoomBackgroundUploadBinding implements ViewBinding {
  /**
   * Holds the layout root exactly as passed to bind, after bind has cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPickedImage;

  @NonNull
  public final FrameLayout flSelectedContainer;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final GridLayout gridPreviewMic;

  @NonNull
  public final ImageView ivPreView;

  @NonNull
  public final ImageView ivPreviewRoomAvatar;

  @NonNull
  public final LinearLayout layoutPreviewRoomInfo;

  @NonNull
  public final LinearLayout layoutPriceContent;

  @NonNull
  public final RadioButton radio15Day;

  @NonNull
  public final RadioButton radio3Day;

  @NonNull
  public final RadioButton radio7Day;

  @NonNull
  public final RadioGroup radioGroupDay;

  @NonNull
  public final Button tvClearPreview;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvPreviewRoomId;

  @NonNull
  public final TextView tvPreviewRoomName;

  @NonNull
  public final TextView tvThemePur;

  @NonNull
  public final TextView tvUploadTip;

  @NonNull
  public final CommonTitleView vTitle;

  /**
   * Only stores its arguments. The call in bind passes them positionally, so the parameter order
   * here must match that call.
   */
  private ActivityAudioRoomBackgroundUploadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPickedImage, @NonNull FrameLayout flSelectedContainer,
      @NonNull FrameLayout flSubmit, @NonNull GridLayout gridPreviewMic,
      @NonNull ImageView ivPreView, @NonNull ImageView ivPreviewRoomAvatar,
      @NonNull LinearLayout layoutPreviewRoomInfo, @NonNull LinearLayout layoutPriceContent,
      @NonNull RadioButton radio15Day, @NonNull RadioButton radio3Day,
      @NonNull RadioButton radio7Day, @NonNull RadioGroup radioGroupDay,
      @NonNull Button tvClearPreview, @NonNull TextView tvMyBalance,
      @NonNull TextView tvPreviewRoomId, @NonNull TextView tvPreviewRoomName,
      @NonNull TextView tvThemePur, @NonNull TextView tvUploadTip,
      @NonNull CommonTitleView vTitle) {
    this.rootView = rootView;
    this.btnPickedImage = btnPickedImage;
    this.flSelectedContainer = flSelectedContainer;
    this.flSubmit = flSubmit;
    this.gridPreviewMic = gridPreviewMic;
    this.ivPreView = ivPreView;
    this.ivPreviewRoomAvatar = ivPreviewRoomAvatar;
    this.layoutPreviewRoomInfo = layoutPreviewRoomInfo;
    this.layoutPriceContent = layoutPriceContent;
    this.radio15Day = radio15Day;
    this.radio3Day = radio3Day;
    this.radio7Day = radio7Day;
    this.radioGroupDay = radioGroupDay;
    this.tvClearPreview = tvClearPreview;
    this.tvMyBalance = tvMyBalance;
    this.tvPreviewRoomId = tvPreviewRoomId;
    this.tvPreviewRoomName = tvPreviewRoomName;
    this.tvThemePur = tvThemePur;
    this.tvUploadTip = tvUploadTip;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomBackgroundUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters have no parent to resolve
    // against, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomBackgroundUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true would
    // return the parent instead of the layout root. When asked, the root is then added by hand, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_audio_room_background_upload, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomBackgroundUploadBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so that after a break the error message can name the
    // view that was not found.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw below.
    missingId: {
      id = R.id.btnPickedImage;
      // findChildViewById returns null when no view under the root has this ID. A view whose type
      // differs from the declared local type fails with a ClassCastException instead.
      Button btnPickedImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickedImage == null) {
        break missingId;
      }

      id = R.id.flSelectedContainer;
      FrameLayout flSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSelectedContainer == null) {
        break missingId;
      }

      id = R.id.flSubmit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.gridPreviewMic;
      GridLayout gridPreviewMic = ViewBindings.findChildViewById(rootView, id);
      if (gridPreviewMic == null) {
        break missingId;
      }

      // Lookups run in declaration order, and the first miss wins. For example, if ivPreView and
      // tvMyBalance are both absent, only ivPreView is reported.
      id = R.id.ivPreView;
      ImageView ivPreView = ViewBindings.findChildViewById(rootView, id);
      if (ivPreView == null) {
        break missingId;
      }

      id = R.id.ivPreviewRoomAvatar;
      ImageView ivPreviewRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewRoomAvatar == null) {
        break missingId;
      }

      id = R.id.layoutPreviewRoomInfo;
      LinearLayout layoutPreviewRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewRoomInfo == null) {
        break missingId;
      }

      id = R.id.layoutPriceContent;
      LinearLayout layoutPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceContent == null) {
        break missingId;
      }

      // Each radio button is checked on its own here, even though they may sit inside
      // radioGroupDay, which is looked up later.
      id = R.id.radio15Day;
      RadioButton radio15Day = ViewBindings.findChildViewById(rootView, id);
      if (radio15Day == null) {
        break missingId;
      }

      id = R.id.radio3Day;
      RadioButton radio3Day = ViewBindings.findChildViewById(rootView, id);
      if (radio3Day == null) {
        break missingId;
      }

      id = R.id.radio7Day;
      RadioButton radio7Day = ViewBindings.findChildViewById(rootView, id);
      if (radio7Day == null) {
        break missingId;
      }

      // The group is also required. A layout that kept the buttons but dropped the group would
      // still fail here.
      id = R.id.radioGroupDay;
      RadioGroup radioGroupDay = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDay == null) {
        break missingId;
      }

      id = R.id.tvClearPreview;
      Button tvClearPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvClearPreview == null) {
        break missingId;
      }

      id = R.id.tvMyBalance;
      TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tvPreviewRoomId;
      TextView tvPreviewRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewRoomId == null) {
        break missingId;
      }

      id = R.id.tvPreviewRoomName;
      TextView tvPreviewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewRoomName == null) {
        break missingId;
      }

      id = R.id.tvThemePur;
      TextView tvThemePur = ViewBindings.findChildViewById(rootView, id);
      if (tvThemePur == null) {
        break missingId;
      }

      id = R.id.tvUploadTip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // vTitle is a custom view type from another package, so the layout must declare that class
      // for the cast to succeed.
      id = R.id.vTitle;
      CommonTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The cast assumes the layout's root element
      // is a LinearLayout; any other root type throws a ClassCastException here.
      return new ActivityAudioRoomBackgroundUploadBinding((LinearLayout) rootView, btnPickedImage,
          flSelectedContainer, flSubmit, gridPreviewMic, ivPreView, ivPreviewRoomAvatar,
          layoutPreviewRoomInfo, layoutPriceContent, radio15Day, radio3Day, radio7Day,
          radioGroupDay, tvClearPreview, tvMyBalance, tvPreviewRoomId, tvPreviewRoomName,
          tvThemePur, tvUploadTip, vTitle);
    }
    // Turns the numeric ID into its full resource name. An ID not present in the resources throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from the line above, so a maintainer can tell which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

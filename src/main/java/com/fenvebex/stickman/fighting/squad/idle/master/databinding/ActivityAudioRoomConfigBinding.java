/*
 * Binds the thirty required child views of the activity_audio_room_config layout, plus its
 * ConstraintLayout root, to typed public final fields. Control always passes through bind: both
 * inflate overloads create the tree and hand its root to bind. bind then looks up every child in
 * field order, stops at the first one that is absent, and reports that ID in an unchecked
 * exception. Only when every lookup succeeds does the private constructor run, so a returned
 * binding never holds a null field. Callers need no call order beyond getting a binding from
 * inflate or bind before they read any field.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;

 public final class ActivityAudioRoomConfigBinding implements ViewBinding {

  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind requires the
   * layout's root element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The twelve item* fields are all ConstraintLayout children, and bind looks them up first, in
   * the order they are declared here. If several are absent, the error names whichever comes first
   * in that order.
   */
  @NonNull
  public final ConstraintLayout itemAnnouncement;

  @NonNull
  public final ConstraintLayout itemBanMessagesList;

  @NonNull
  public final ConstraintLayout itemKickOutList;

  @NonNull
  public final ConstraintLayout itemPrivateRoom;

  @NonNull
  public final ConstraintLayout itemRoomAdmin;

  @NonNull
  public final ConstraintLayout itemRoomAvatar;

  @NonNull
  public final ConstraintLayout itemRoomBackground;

  @NonNull
  public final ConstraintLayout itemRoomCountry;

  @NonNull
  public final ConstraintLayout itemRoomCustomMeme;

  @NonNull
  public final ConstraintLayout itemRoomMode;

  @NonNull
  public final ConstraintLayout itemRoomName;

  @NonNull
  public final ConstraintLayout itemRoomSubHost;

  /**
   * The six ivArrow* fields are ImageViewAutoLayout, while ivCountryFlag and ivRoomAvatar are
   * plain ImageView. Each lookup takes its type from the local variable it is assigned to, so a
   * layout element of another class fails with ClassCastException at that assignment, not with the
   * missing-ID error.
   */
  @NonNull
  public final ImageViewAutoLayout ivArrowAnnouncement;

  @NonNull
  public final ImageViewAutoLayout ivArrowCountry;

  @NonNull
  public final ImageViewAutoLayout ivArrowCover;

  @NonNull
  public final ImageViewAutoLayout ivArrowName;

  @NonNull
  public final ImageViewAutoLayout ivArrowPrivateRoom;

  @NonNull
  public final ImageViewAutoLayout ivArrowRoomMode;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivRoomAvatar;

  /**
   * Only has to exist somewhere below the root, because the lookup searches the whole subtree
   * under it.
   */
  @NonNull
  public final ScrollView scrollContent;

  /**
   * This and the next seven fields are the eight TextView children, split into *Label and *Value
   * names. Like every other field here, each one is required.
   */
  @NonNull
  public final TextView tvAnnouncementLabel;

  @NonNull
  public final TextView tvPrivateRoomLabel;

  @NonNull
  public final TextView tvPrivateValue;

  @NonNull
  public final TextView tvRoomCountryLabel;

  @NonNull
  public final TextView tvRoomCountryValue;

  @NonNull
  public final TextView tvRoomModeLabel;

  @NonNull
  public final TextView tvRoomNameLabel;

  @NonNull
  public final TextView tvRoomNameValue;

  /**
   * The last lookup in bind, so if vTitle is reported missing, every other child was found.
   */
  @NonNull
  public final CommonTitleView vTitle;

  /**
   * Private, so instances come only from bind after all thirty lookups have passed. The argument
   * order must match the call in bind exactly, and because many parameters share a type, a swapped
   * pair would still compile and bind the wrong view to a field.
   */
  private ActivityAudioRoomConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAnnouncement, @NonNull ConstraintLayout itemBanMessagesList,
      @NonNull ConstraintLayout itemKickOutList, @NonNull ConstraintLayout itemPrivateRoom,
      @NonNull ConstraintLayout itemRoomAdmin, @NonNull ConstraintLayout itemRoomAvatar,
      @NonNull ConstraintLayout itemRoomBackground, @NonNull ConstraintLayout itemRoomCountry,
      @NonNull ConstraintLayout itemRoomCustomMeme, @NonNull ConstraintLayout itemRoomMode,
      @NonNull ConstraintLayout itemRoomName, @NonNull ConstraintLayout itemRoomSubHost,
      @NonNull ImageViewAutoLayout ivArrowAnnouncement, @NonNull ImageViewAutoLayout ivArrowCountry,
      @NonNull ImageViewAutoLayout ivArrowCover, @NonNull ImageViewAutoLayout ivArrowName,
      @NonNull ImageViewAutoLayout ivArrowPrivateRoom, @NonNull ImageViewAutoLayout ivArrowRoomMode,
      @NonNull ImageView ivCountryFlag, @NonNull ImageView ivRoomAvatar, @NonNull ScrollView scrollContent,
      @NonNull TextView tvAnnouncementLabel, @NonNull TextView tvPrivateRoomLabel, @NonNull TextView tvPrivateValue,
      @NonNull TextView tvRoomCountryLabel, @NonNull TextView tvRoomCountryValue, @NonNull TextView tvRoomModeLabel,
      @NonNull TextView tvRoomNameLabel, @NonNull TextView tvRoomNameValue, @NonNull CommonTitleView vTitle) {
    this.rootView = rootView;
    this.itemAnnouncement = itemAnnouncement;
    this.itemBanMessagesList = itemBanMessagesList;
    this.itemKickOutList = itemKickOutList;
    this.itemPrivateRoom = itemPrivateRoom;
    this.itemRoomAdmin = itemRoomAdmin;
    this.itemRoomAvatar = itemRoomAvatar;
    this.itemRoomBackground = itemRoomBackground;
    this.itemRoomCountry = itemRoomCountry;
    this.itemRoomCustomMeme = itemRoomCustomMeme;
    this.itemRoomMode = itemRoomMode;
    this.itemRoomName = itemRoomName;
    this.itemRoomSubHost = itemRoomSubHost;
    this.ivArrowAnnouncement = ivArrowAnnouncement;
    this.ivArrowCountry = ivArrowCountry;
    this.ivArrowCover = ivArrowCover;
    this.ivArrowName = ivArrowName;
    this.ivArrowPrivateRoom = ivArrowPrivateRoom;
    this.ivArrowRoomMode = ivArrowRoomMode;
    this.ivCountryFlag = ivCountryFlag;
    this.ivRoomAvatar = ivRoomAvatar;
    this.scrollContent = scrollContent;
    this.tvAnnouncementLabel = tvAnnouncementLabel;
    this.tvPrivateRoomLabel = tvPrivateRoomLabel;
    this.tvPrivateValue = tvPrivateValue;
    this.tvRoomCountryLabel = tvRoomCountryLabel;
    this.tvRoomCountryValue = tvRoomCountryValue;
    this.tvRoomModeLabel = tvRoomModeLabel;
    this.tvRoomNameLabel = tvRoomNameLabel;
    this.tvRoomNameValue = tvRoomNameValue;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, typed as ConstraintLayout rather than View
    // through a covariant override of the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself; attaching
    // is done separately below. parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_audio_room_config, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call fails
      // before bind runs.
      parent.addView(root);
    }
    // The tree is bound only after any attach, so a failed lookup happens after the root has been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomConfigBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives a break and can
    // be reported after the block.
    int id;
    // Each break jumps past the return at the end of this block straight to the error path. The
    // only ways out are a complete binding or the exception.
    missingId: {
      // Example: if itemAnnouncement and ivRoomAvatar are both absent, this first lookup fails and
      // breaks at once with id still equal to R.id.itemAnnouncement. ivRoomAvatar is never
      // checked, so only the first gap in field order is reported.
      id = R.id.itemAnnouncement;
      ConstraintLayout itemAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (itemAnnouncement == null) {
        break missingId;
      }

      id = R.id.itemBanMessagesList;
      ConstraintLayout itemBanMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (itemBanMessagesList == null) {
        break missingId;
      }

      id = R.id.itemKickOutList;
      ConstraintLayout itemKickOutList = ViewBindings.findChildViewById(rootView, id);
      if (itemKickOutList == null) {
        break missingId;
      }

      id = R.id.itemPrivateRoom;
      ConstraintLayout itemPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivateRoom == null) {
        break missingId;
      }

      id = R.id.itemRoomAdmin;
      ConstraintLayout itemRoomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomAdmin == null) {
        break missingId;
      }

      id = R.id.itemRoomAvatar;
      ConstraintLayout itemRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomAvatar == null) {
        break missingId;
      }

      id = R.id.itemRoomBackground;
      ConstraintLayout itemRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomBackground == null) {
        break missingId;
      }

      id = R.id.itemRoomCountry;
      ConstraintLayout itemRoomCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomCountry == null) {
        break missingId;
      }

      id = R.id.itemRoomCustomMeme;
      ConstraintLayout itemRoomCustomMeme = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomCustomMeme == null) {
        break missingId;
      }

      id = R.id.itemRoomMode;
      ConstraintLayout itemRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomMode == null) {
        break missingId;
      }

      id = R.id.itemRoomName;
      ConstraintLayout itemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomName == null) {
        break missingId;
      }

      id = R.id.itemRoomSubHost;
      ConstraintLayout itemRoomSubHost = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomSubHost == null) {
        break missingId;
      }

      // The lookups switch from ConstraintLayout to ImageViewAutoLayout here, and the type each
      // call returns follows the declared local type.
      id = R.id.ivArrowAnnouncement;
      ImageViewAutoLayout ivArrowAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAnnouncement == null) {
        break missingId;
      }

      id = R.id.ivArrowCountry;
      ImageViewAutoLayout ivArrowCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCountry == null) {
        break missingId;
      }

      id = R.id.ivArrowCover;
      ImageViewAutoLayout ivArrowCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCover == null) {
        break missingId;
      }

      id = R.id.ivArrowName;
      ImageViewAutoLayout ivArrowName = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowName == null) {
        break missingId;
      }

      id = R.id.ivArrowPrivateRoom;
      ImageViewAutoLayout ivArrowPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPrivateRoom == null) {
        break missingId;
      }

      id = R.id.ivArrowRoomMode;
      ImageViewAutoLayout ivArrowRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRoomMode == null) {
        break missingId;
      }

      // The two lookups here use plain ImageView, unlike the arrow views above.
      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // The TextView lookups start here and keep the same order as their field declarations.
      id = R.id.tvAnnouncementLabel;
      TextView tvAnnouncementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementLabel == null) {
        break missingId;
      }

      id = R.id.tvPrivateRoomLabel;
      TextView tvPrivateRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateRoomLabel == null) {
        break missingId;
      }

      id = R.id.tvPrivateValue;
      TextView tvPrivateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateValue == null) {
        break missingId;
      }

      id = R.id.tvRoomCountryLabel;
      TextView tvRoomCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCountryLabel == null) {
        break missingId;
      }

      id = R.id.tvRoomCountryValue;
      TextView tvRoomCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCountryValue == null) {
        break missingId;
      }

      id = R.id.tvRoomModeLabel;
      TextView tvRoomModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomModeLabel == null) {
        break missingId;
      }

      id = R.id.tvRoomNameLabel;
      TextView tvRoomNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNameLabel == null) {
        break missingId;
      }

      id = R.id.tvRoomNameValue;
      TextView tvRoomNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNameValue == null) {
        break missingId;
      }

      id = R.id.vTitle;
      CommonTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups are non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout, a case the missing-ID path does not catch.
      return new ActivityAudioRoomConfigBinding((ConstraintLayout) rootView, itemAnnouncement,
          itemBanMessagesList, itemKickOutList, itemPrivateRoom, itemRoomAdmin, itemRoomAvatar,
          itemRoomBackground, itemRoomCountry, itemRoomCustomMeme, itemRoomMode, itemRoomName,
          itemRoomSubHost, ivArrowAnnouncement, ivArrowCountry, ivArrowCover, ivArrowName,
          ivArrowPrivateRoom, ivArrowRoomMode, ivCountryFlag, ivRoomAvatar, scrollContent,
          tvAnnouncementLabel, tvPrivateRoomLabel, tvPrivateValue, tvRoomCountryLabel,
          tvRoomCountryValue, tvRoomModeLabel, tvRoomNameLabel, tvRoomNameValue, vTitle);
    }
    // Turns the numeric id left by the failed step into its full resource name, in the
    // package:id/entry form, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so an uncaught missing view stops the inflate or bind call and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_edit_me layout to typed, non-null public fields, so callers
 * reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up 22 views by id in a fixed order and either builds the object or throws. The object holds no
 * other state: five row containers, one avatar image, five arrow images, five label texts, four
 * value texts, a scroll view and a title view.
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

public final class ActivityEditMeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its declared type is ConstraintLayout because bind casts
   * the root to that type, so any other root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemAvatar;

  @NonNull
  public final ConstraintLayout itemBio;

  @NonNull
  public final ConstraintLayout itemBirthday;

  @NonNull
  public final ConstraintLayout itemGender;

  @NonNull
  public final ConstraintLayout itemName;

  /**
   * The avatar row alone has a plain ImageView where the name, gender, birthday and bio rows each
   * have a value TextView.
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Each field's declared type must match the class of the view with that id in the layout.
   * findChildViewById returns an unchecked generic type, so a mismatch surfaces as a
   * ClassCastException at the assignment in bind, not as the missing-view error.
   */
  @NonNull
  public final ImageViewAutoLayout ivAvatarArrow;

  @NonNull
  public final ImageViewAutoLayout ivBioArrow;

  @NonNull
  public final ImageViewAutoLayout ivBirthdayArrow;

  @NonNull
  public final ImageViewAutoLayout ivGenderArrow;

  @NonNull
  public final ImageViewAutoLayout ivNameArrow;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvAvatarLabel;

  @NonNull
  public final TextView tvBioLabel;

  @NonNull
  public final TextView tvBioValue;

  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final CommonTitleView vTitle;

  /**
   * Only stores what bind has already found and does no checks of its own, which is why it stays
   * private and bind is the one place that calls it.
   */
  private ActivityEditMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAvatar, @NonNull ConstraintLayout itemBio,
      @NonNull ConstraintLayout itemBirthday, @NonNull ConstraintLayout itemGender,
      @NonNull ConstraintLayout itemName, @NonNull ImageView ivAvatar,
      @NonNull ImageViewAutoLayout ivAvatarArrow, @NonNull ImageViewAutoLayout ivBioArrow,
      @NonNull ImageViewAutoLayout ivBirthdayArrow, @NonNull ImageViewAutoLayout ivGenderArrow,
      @NonNull ImageViewAutoLayout ivNameArrow, @NonNull ScrollView scrollContent,
      @NonNull TextView tvAvatarLabel, @NonNull TextView tvBioLabel, @NonNull TextView tvBioValue,
      @NonNull TextView tvBirthdayLabel, @NonNull TextView tvBirthdayValue,
      @NonNull TextView tvGenderLabel, @NonNull TextView tvGenderValue,
      @NonNull TextView tvNameLabel, @NonNull TextView tvNameValue,
      @NonNull CommonTitleView vTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemBio = itemBio;
    this.itemBirthday = itemBirthday;
    this.itemGender = itemGender;
    this.itemName = itemName;
    this.ivAvatar = ivAvatar;
    this.ivAvatarArrow = ivAvatarArrow;
    this.ivBioArrow = ivBioArrow;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivGenderArrow = ivGenderArrow;
    this.ivNameArrow = ivNameArrow;
    this.scrollContent = scrollContent;
    this.tvAvatarLabel = tvAvatarLabel;
    this.tvBioLabel = tvBioLabel;
    this.tvBioValue = tvBioValue;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvGenderLabel = tvGenderLabel;
    this.tvGenderValue = tvGenderValue;
    this.tvNameLabel = tvNameLabel;
    this.tvNameValue = tvNameValue;
    this.vTitle = vTitle;
  }

  /**
   * Returns the same root object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the XML root get
   * no parent to turn them into layout params; the caller must add or set the root itself.
   */
  @NonNull
  public static ActivityEditMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. A parent, if given, still supplies layout params for the
    // root, while the actual addView happens below and only when asked.
    View root = inflater.inflate(R.layout.activity_edit_me, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_edit_me root. Lookups run in field order from
   * itemAvatar to vTitle and stop at the first missing view, so only that one id is reported even
   * if several are absent.
   */
  @NonNull
  public static ActivityEditMeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block: each break jumps straight past the block to the error code, while the
    // successful path returns from inside it, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.itemAvatar;
      ConstraintLayout itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      // For example, if itemAvatar is found but itemBio is not, id holds R.id.itemBio when the
      // break fires, and the message names that id.
      id = R.id.itemBio;
      ConstraintLayout itemBio = ViewBindings.findChildViewById(rootView, id);
      if (itemBio == null) {
        break missingId;
      }

      id = R.id.itemBirthday;
      ConstraintLayout itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.itemGender;
      ConstraintLayout itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemName;
      ConstraintLayout itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarArrow;
      ImageViewAutoLayout ivAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.ivBioArrow;
      ImageViewAutoLayout ivBioArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBioArrow == null) {
        break missingId;
      }

      id = R.id.ivBirthdayArrow;
      ImageViewAutoLayout ivBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.ivGenderArrow;
      ImageViewAutoLayout ivGenderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderArrow == null) {
        break missingId;
      }

      id = R.id.ivNameArrow;
      ImageViewAutoLayout ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvAvatarLabel;
      TextView tvAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLabel == null) {
        break missingId;
      }

      id = R.id.tvBioLabel;
      TextView tvBioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBioLabel == null) {
        break missingId;
      }

      id = R.id.tvBioValue;
      TextView tvBioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBioValue == null) {
        break missingId;
      }

      id = R.id.tvBirthdayLabel;
      TextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.tvBirthdayValue;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvGenderValue;
      TextView tvGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.vTitle;
      CommonTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded.
      return new ActivityEditMeBinding((ConstraintLayout) rootView, itemAvatar, itemBio,
          itemBirthday, itemGender, itemName, ivAvatar, ivAvatarArrow, ivBioArrow, ivBirthdayArrow,
          ivGenderArrow, ivNameArrow, scrollContent, tvAvatarLabel, tvBioLabel, tvBioValue,
          tvBirthdayLabel, tvBirthdayValue, tvGenderLabel, tvGenderValue, tvNameLabel, tvNameValue,
          vTitle);
    }
    // getResourceName gives the package:type/entry form, so the text ends in something like
    // id/itemBio rather than a raw integer. The local shares its name with the block label, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_audio_room_ad_activty layout: a ConstraintLayout root with a title view, a
 * NestedScrollView, a TextView heading, a RecyclerView and an EmptyListPlaceholderView. The
 * inflate overloads create the tree and hand it to bind. bind looks up all five children by id and
 * builds the binding only when every one is present. The binding holds no state beyond these
 * references.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CommonTitleView;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;

public final class ActivityAudioRoomAdActivtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAdmins;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvAdminTitle;

  @NonNull
  public final CommonTitleView vTitle;

  @NonNull
  public final EmptyListPlaceholderView viewAdminEmpty;

  private ActivityAudioRoomAdActivtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAdmins, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvAdminTitle, @NonNull CommonTitleView vTitle,
      @NonNull EmptyListPlaceholderView viewAdminEmpty) {
    this.rootView = rootView;
    this.rvAdmins = rvAdmins;
    this.scrollContent = scrollContent;
    this.tvAdminTitle = tvAdminTitle;
    this.vTitle = vTitle;
    this.viewAdminEmpty = viewAdminEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomAdActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomAdActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent even though it is not attached, since attachToRoot is
    // false. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_audio_room_ad_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomAdActivtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, rvAdmins first and viewAdminEmpty last, and that order decides
      // which id is reported when several views are missing. If scrollContent and vTitle are both
      // absent, only scrollContent's id reaches the exception.
      id = R.id.rvAdmins;
      RecyclerView rvAdmins = ViewBindings.findChildViewById(rootView, id);
      if (rvAdmins == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvAdminTitle;
      TextView tvAdminTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTitle == null) {
        break missingId;
      }

      id = R.id.vTitle;
      CommonTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.viewAdminEmpty;
      EmptyListPlaceholderView viewAdminEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminEmpty == null) {
        break missingId;
      }

      // The constructor receives only views already checked for null, which is what backs the
      // @NonNull annotations on the fields.
      return new ActivityAudioRoomAdActivtyBinding((ConstraintLayout) rootView, rvAdmins,
          scrollContent, tvAdminTitle, vTitle, viewAdminEmpty);
    }
    // getResourceName turns the int id back into a readable name, such as package:id/vTitle, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_audio_room_sub_host_activty layout: a ConstraintLayout root holding a
 * RecyclerView, a NestedScrollView and two project widgets, CommonTitleView and
 * EmptyListPlaceholderView. The inflate methods create the view tree and pass its root to bind.
 * bind finds the four children in declaration order and either returns a binding over them or
 * throws naming the first one absent. Every reference is final and set once in the private
 * constructor, so an instance stays tied to a single view tree.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * 副管理员
 *
 */
public final class ActivityAudioRoomSubHostActivtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAdmins;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final CommonTitleView vTitle;

  @NonNull
  public final EmptyListPlaceholderView viewAdminEmpty;

  private ActivityAudioRoomSubHostActivtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAdmins, @NonNull NestedScrollView scrollContent,
      @NonNull CommonTitleView vTitle, @NonNull EmptyListPlaceholderView viewAdminEmpty) {
    this.rootView = rootView;
    this.rvAdmins = rvAdmins;
    this.scrollContent = scrollContent;
    this.vTitle = vTitle;
    this.viewAdminEmpty = viewAdminEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRoomSubHostActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRoomSubHostActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the view is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_audio_room_sub_host_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRoomSubHostActivtyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // Reached only when all four lookups returned a view; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAudioRoomSubHostActivtyBinding((ConstraintLayout) rootView, rvAdmins,
          scrollContent, vTitle, viewAdminEmpty);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.vTitle when rvAdmins
    // and scrollContent were found but vTitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

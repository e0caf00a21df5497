/*
 * Binds the entry item layout into a caller's container: an avatar ImageView, an SVGAImageView
 * background, a FrameLayout holding user info and a name TextView. inflate adds the layout's views
 * directly to the parent, then calls bind on that parent, which becomes the root. bind resolves
 * the four children in a fixed order and throws a NullPointerException naming the first id not
 * found, so a parent lacking any of them yields no binding.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewEntryItemBinding implements ViewBinding {
  /**
   * Set to the container passed to inflate when built that way, not to a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEntryAvatar;

  @NonNull
  public final SVGAImageView ivEntryBg;

  @NonNull
  public final FrameLayout rlEnterUserInfo;

  @NonNull
  public final TextView tvEntryUserName;

  private ViewEntryItemBinding(@NonNull View rootView, @NonNull ImageView ivEntryAvatar,
      @NonNull SVGAImageView ivEntryBg, @NonNull FrameLayout rlEnterUserInfo,
      @NonNull TextView tvEntryUserName) {
    this.rootView = rootView;
    this.ivEntryAvatar = ivEntryAvatar;
    this.ivEntryBg = ivEntryBg;
    this.rlEnterUserInfo = rlEnterUserInfo;
    this.tvEntryUserName = tvEntryUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntryItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivEntryAvatar;
      ImageView ivEntryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryAvatar == null) {
        break missingId;
      }

      id = R.id.ivEntryBg;
      // The found view is cast to SVGAImageView on assignment, so a view with this id of another
      // type throws ClassCastException instead of the missing-view error.
      SVGAImageView ivEntryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryBg == null) {
        break missingId;
      }

      id = R.id.rlEnterUserInfo;
      FrameLayout rlEnterUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterUserInfo == null) {
        break missingId;
      }

      id = R.id.tvEntryUserName;
      TextView tvEntryUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryUserName == null) {
        break missingId;
      }

      return new ViewEntryItemBinding(rootView, ivEntryAvatar, ivEntryBg, rlEnterUserInfo,
          tvEntryUserName);
    }
    // id names the first lookup that returned null; checks after it were never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind must search parent.
    inflater.inflate(R.layout.view_entry_item, parent);
    return bind(parent);
  }
}

/*
 * Binds the empty-list placeholder, an image and a text shown inside a caller's container. inflate
 * adds the layout's views straight into the given parent and calls bind on that parent, so the
 * parent is the root and must then contain both ids. bind finds the ImageView first and then the
 * TextView, and throws naming whichever is missing first.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewEmptyListPlaceholderBinding implements ViewBinding {
  /**
   * When built by inflate, this is the container passed in, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvPlaceholder;

  private ViewEmptyListPlaceholderBinding(@NonNull View rootView,
      @NonNull ImageView ivPlaceholder, @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      return new ViewEmptyListPlaceholderBinding(rootView, ivPlaceholder, tvPlaceholder);
    }
    // id is ivPlaceholder if the image was absent, and tvPlaceholder only when the image was found
    // but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches to parent and returns parent, so the lookups in bind run on
    // parent.
    inflater.inflate(R.layout.view_empty_list_placeholder, parent);
    return bind(parent);
  }
}

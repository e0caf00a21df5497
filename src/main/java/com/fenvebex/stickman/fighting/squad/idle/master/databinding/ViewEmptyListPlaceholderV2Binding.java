/*
 * Binds the second empty-list placeholder layout, an ImageView and a TextView placed directly
 * inside a caller's container. inflate attaches the layout's views to the given parent and then
 * calls bind on that parent, which becomes the root. bind checks the image id and then the text
 * id, and throws a NullPointerException naming the first one not found.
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

public final class ViewEmptyListPlaceholderV2Binding implements ViewBinding {
  /**
   * Holds the container passed to inflate when built that way, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvPlaceholder;

  private ViewEmptyListPlaceholderV2Binding(@NonNull View rootView,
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
  public static ViewEmptyListPlaceholderV2Binding bind(@NonNull View rootView) {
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

      return new ViewEmptyListPlaceholderV2Binding(rootView, ivPlaceholder, tvPlaceholder);
    }
    // id holds the failing lookup, for example tvPlaceholder when the image was found but the text
    // was not. getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEmptyListPlaceholderV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views land in parent and parent is returned, so bind searches parent for both ids.
    inflater.inflate(R.layout.view_empty_list_placeholder_v2, parent);
    return bind(parent);
  }
}

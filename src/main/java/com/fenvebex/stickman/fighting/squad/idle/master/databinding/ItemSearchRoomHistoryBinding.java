/*
 * Binds the item_search_room_history layout, whose root view is itself the only bound TextView.
 * bind checks the root for null and wraps it, so getRoot and tvHistoryItem return the same object
 * and no child lookup takes place.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemSearchRoomHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHistoryItem;

  private ItemSearchRoomHistoryBinding(@NonNull TextView rootView,
      @NonNull TextView tvHistoryItem) {
    this.rootView = rootView;
    this.tvHistoryItem = tvHistoryItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRoomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRoomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_room_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRoomHistoryBinding bind(@NonNull View rootView) {
    // This explicit check is needed because there are no child lookups that could fail. A null
    // root gives NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not a TextView.
    TextView tvHistoryItem = (TextView) rootView;

    return new ItemSearchRoomHistoryBinding((TextView) rootView, tvHistoryItem);
  }
}

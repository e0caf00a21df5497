/*
 * Binds the item_home_my_room_tab layout, a FrameLayout root that serves both as the binding root
 * and as the tabRoot field, plus a tvTab text view inside it. inflate creates the tree, and bind
 * resolves tvTab, throwing with its resource name when it is absent.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemHomeMyRoomTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tabRoot;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public static ItemHomeMyRoomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMyRoomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_my_room_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMyRoomTabBinding bind(@NonNull View rootView) {
    // The root view doubles as the tab root.
    FrameLayout tabRoot = (FrameLayout) rootView;

    // Only tvTab needs a search, because findChildViewById looks through the root's children and
    // their descendants, never the root itself; that is why the root is taken by cast above.
    int id;
    missingId: {
      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // rootView and tabRoot reference the same FrameLayout, so setting a property through either
      // field affects the same view.
      return new ItemHomeMyRoomTabBinding((FrameLayout) rootView, tabRoot, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemHomeMyRoomTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tabRoot,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tabRoot = tabRoot;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

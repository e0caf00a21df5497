/*
 * Holds typed references to the item_level_tab layout: a FrameLayout root that is also exposed as
 * tabRoot, plus one text view. inflate builds the tree and passes it to bind, which checks the one
 * required child.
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

public final class ItemLevelTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root; bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout tabRoot;

  @NonNull
  public final TextView tvTab;

  private ItemLevelTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tabRoot,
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

  @NonNull
  public static ItemLevelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the tab itself; addView below attaches it only on request, and
    // needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.item_level_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken by cast, not lookup, since findChildViewById searches only beneath the root; a
      // different root class throws ClassCastException.
      FrameLayout tabRoot = (FrameLayout) rootView;

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new ItemLevelTabBinding((FrameLayout) rootView, tabRoot, tvTab);
    }
    // Only tvTab can reach this point, so the message always names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

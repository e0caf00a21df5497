/*
 * Binds fragment_home_discover, a layout rooted in a ScrollView, to two LinearLayout fields and
 * one TextView. inflate creates the tree and passes it to bind, which finds the three children by
 * ID in order and throws on the first one that is absent. getRoot returns the ScrollView.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class FragmentHomeDiscoverBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts it to ScrollView only after all three lookups
   * succeed, so a different root type then fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cardBottle;

  @NonNull
  public final LinearLayout cardStickman;

  @NonNull
  public final TextView tvDiscover;

  private FragmentHomeDiscoverBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cardBottle, @NonNull LinearLayout cardStickman,
      @NonNull TextView tvDiscover) {
    this.rootView = rootView;
    this.cardBottle = cardBottle;
    this.cardStickman = cardStickman;
    this.tvDiscover = tvDiscover;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only borrows parent's layout parameters. attachToParent then
    // adds the view itself, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block to report its ID.
    int id;
    missingId: {
      id = R.id.cardBottle;
      LinearLayout cardBottle = ViewBindings.findChildViewById(rootView, id);
      if (cardBottle == null) {
        break missingId;
      }

      id = R.id.cardStickman;
      LinearLayout cardStickman = ViewBindings.findChildViewById(rootView, id);
      if (cardStickman == null) {
        break missingId;
      }

      id = R.id.tvDiscover;
      TextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      return new FragmentHomeDiscoverBinding((ScrollView) rootView, cardBottle, cardStickman,
          tvDiscover);
    }
    // If cardBottle is present but cardStickman is absent, id is R.id.cardStickman here and the
    // message ends in id/cardStickman.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

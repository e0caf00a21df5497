/*
 * Wraps the chat panel layout, whose views are added straight into a caller-supplied parent, and
 * exposes its two LinearLayouts, two tab TextViews and ViewPager2 as final fields. inflate adds
 * the layout's views to the parent and then calls bind on that same parent, so the parent becomes
 * the root. bind looks up each child by id in a fixed order. It builds the binding only when every
 * lookup succeeds, and otherwise throws.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ViewAudioRoomChatPanelBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent that received the layout's views, not
   * a view defined inside the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llChatPanelContent;

  @NonNull
  public final LinearLayout llChatTabs;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabGift;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Private, so bind is the only creator, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private ViewAudioRoomChatPanelBinding(@NonNull View rootView,
      @NonNull LinearLayout llChatPanelContent, @NonNull LinearLayout llChatTabs,
      @NonNull TextView tvTabAll, @NonNull TextView tvTabGift, @NonNull ViewPager2 vpMessage) {
    this.rootView = rootView;
    this.llChatPanelContent = llChatPanelContent;
    this.llChatTabs = llChatTabs;
    this.tvTabAll = tvTabAll;
    this.tvTabGift = tvTabGift;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioRoomChatPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llChatPanelContent;
      LinearLayout llChatPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatPanelContent == null) {
        break missingId;
      }

      id = R.id.llChatTabs;
      LinearLayout llChatTabs = ViewBindings.findChildViewById(rootView, id);
      if (llChatTabs == null) {
        break missingId;
      }

      id = R.id.tvTabAll;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tvTabGift;
      TextView tvTabGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGift == null) {
        break missingId;
      }

      id = R.id.vpMessage;
      ViewPager2 vpMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      return new ViewAudioRoomChatPanelBinding(rootView, llChatPanelContent, llChatTabs,
          tvTabAll, tvTabGift, vpMessage);
    }
    // Reached only through a break, so id holds the first id that failed. If tvTabAll and
    // vpMessage were both absent, the message would name tvTabAll because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAudioRoomChatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind must search parent rather
    // than a separate layout root.
    inflater.inflate(R.layout.view_audio_room_chat_panel, parent);
    return bind(parent);
  }
}

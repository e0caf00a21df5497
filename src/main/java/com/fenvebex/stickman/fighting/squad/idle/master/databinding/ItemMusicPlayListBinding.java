/*
 * Wraps the item_music_play_list layout, a FrameLayout root holding an image view, a LinearLayout
 * and two MarqueeTextview fields. The inflate methods only create the root and pass it on to bind.
 * bind looks up the four children by id in field order and constructs the binding only once all
 * four are found. The first missing one is reported by its resource name in a
 * NullPointerException.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;

public final class ItemMusicPlayListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMusicSelect;

  @NonNull
  public final LinearLayout llMusicPlayList;

  @NonNull
  public final MarqueeTextview tvMusicSingerName;

  @NonNull
  public final MarqueeTextview tvMusicSong;

  private ItemMusicPlayListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMusicSelect, @NonNull LinearLayout llMusicPlayList,
      @NonNull MarqueeTextview tvMusicSingerName, @NonNull MarqueeTextview tvMusicSong) {
    this.rootView = rootView;
    this.ivMusicSelect = ivMusicSelect;
    this.llMusicPlayList = llMusicPlayList;
    this.tvMusicSingerName = tvMusicSingerName;
    this.tvMusicSong = tvMusicSong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by the addView below,
    // so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_music_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters only for the error: if ivMusicSelect and tvMusicSong were both absent,
    // ivMusicSelect is checked first and would be the id named.
    missingId: {
      id = R.id.ivMusicSelect;
      ImageView ivMusicSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSelect == null) {
        break missingId;
      }

      id = R.id.llMusicPlayList;
      LinearLayout llMusicPlayList = ViewBindings.findChildViewById(rootView, id);
      if (llMusicPlayList == null) {
        break missingId;
      }

      id = R.id.tvMusicSingerName;
      // Both MarqueeTextview lookups assign without a type check, so a view of another type under
      // these ids throws ClassCastException instead of the missing-view error.
      MarqueeTextview tvMusicSingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSingerName == null) {
        break missingId;
      }

      id = R.id.tvMusicSong;
      MarqueeTextview tvMusicSong = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSong == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all four lookups have succeeded.
      return new ItemMusicPlayListBinding((FrameLayout) rootView, ivMusicSelect, llMusicPlayList,
          tvMusicSingerName, tvMusicSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_music_list layout. The inflate overloads build the
 * tree and pass its root to bind. bind resolves seven required children by id, covering a search
 * field, a list, several text views and plain views, and hands them to the private constructor.
 * Callers use the public final fields and getRoot afterwards. Because every field is checked
 * before construction, a returned binding never holds a null view. Any missing id ends in an
 * exception rather than a partly filled object.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.ClearEditText;

public final class DialogMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etLocalMusicSearch;

  @NonNull
  public final LinearLayout llPlayListAdd;

  @NonNull
  public final RecyclerView rvMusicPlay;

  @NonNull
  public final TextView tvDeleteMusic;

  @NonNull
  public final TextView tvPlayListTitle;

  @NonNull
  public final TextView tvSelectMusic;

  @NonNull
  public final View viewMusicNav;

  private DialogMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etLocalMusicSearch, @NonNull LinearLayout llPlayListAdd,
      @NonNull RecyclerView rvMusicPlay, @NonNull TextView tvDeleteMusic,
      @NonNull TextView tvPlayListTitle, @NonNull TextView tvSelectMusic,
      @NonNull View viewMusicNav) {
    this.rootView = rootView;
    this.etLocalMusicSearch = etLocalMusicSearch;
    this.llPlayListAdd = llPlayListAdd;
    this.rvMusicPlay = rvMusicPlay;
    this.tvDeleteMusic = tvDeleteMusic;
    this.tvPlayListTitle = tvPlayListTitle;
    this.tvSelectMusic = tvSelectMusic;
    this.viewMusicNav = viewMusicNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false still applies parent's layout params to the
    // root. The root is added to parent only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Checks go in declaration order, from etLocalMusicSearch through viewMusicNav, and id always
    // holds the id of the view currently being sought when a break happens.
    missingId: {
      id = R.id.etLocalMusicSearch;
      ClearEditText etLocalMusicSearch = ViewBindings.findChildViewById(rootView, id);
      if (etLocalMusicSearch == null) {
        break missingId;
      }

      id = R.id.llPlayListAdd;
      LinearLayout llPlayListAdd = ViewBindings.findChildViewById(rootView, id);
      if (llPlayListAdd == null) {
        break missingId;
      }

      id = R.id.rvMusicPlay;
      RecyclerView rvMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicPlay == null) {
        break missingId;
      }

      id = R.id.tvDeleteMusic;
      TextView tvDeleteMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMusic == null) {
        break missingId;
      }

      id = R.id.tvPlayListTitle;
      TextView tvPlayListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayListTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectMusic;
      TextView tvSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMusic == null) {
        break missingId;
      }

      id = R.id.viewMusicNav;
      View viewMusicNav = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicNav == null) {
        break missingId;
      }

      // The cast requires rootView itself to be the LinearLayout root of dialog_music_list. A root
      // of another type fails here with ClassCastException even after all seven children were
      // found.
      return new DialogMusicListBinding((LinearLayout) rootView, etLocalMusicSearch, llPlayListAdd,
          rvMusicPlay, tvDeleteMusic, tvPlayListTitle, tvSelectMusic, viewMusicNav);
    }
    // getResourceName returns the full package:type/entry name, so a layout lacking rvMusicPlay
    // yields a message ending in id/rvMusicPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

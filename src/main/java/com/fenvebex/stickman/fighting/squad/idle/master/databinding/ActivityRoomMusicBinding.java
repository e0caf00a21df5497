/*
 * Binds the room music list layout, rooted in a LinearLayout, to typed references for eight
 * descendant views and to the root itself through the public main field. inflate reads the layout
 * and hands the root to bind. bind checks ids one by one in a fixed order and throws at the first
 * missing one, naming it, so a returned binding has every field set. getRoot and main return the
 * same LinearLayout.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.ClearEditText;
import com.zallatix.live.common.widgets.cls.CommonTitleView;

/**
 * 房间音乐列表页面ViewBinding类
 */
public final class ActivityRoomMusicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAddFinish;
    @NonNull
    public final ClearEditText etLocalMusicSearch;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final LinearLayout llBottomAction;
    @NonNull
    public final LinearLayout llSelectAll;
    /**
     * Not found by id: bind stores the root view itself here, so main and getRoot() are the same
     * object.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RecyclerView rvLocalMusic;
    /**
     * Typed as CommonTitleView; the view carrying this id must be that class or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CommonTitleView tvMusicList;
    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public static ActivityRoomMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_room_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomMusicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order fixes which missing id is reported: if btnAddFinish and tvSelectAll are
            // both absent, the message names btnAddFinish.
            id = R.id.btnAddFinish;
            TextView btnAddFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFinish == null) {
                break missingId;
            }
            id = R.id.etLocalMusicSearch;
            ClearEditText etLocalMusicSearch = ViewBindings.findChildViewById(rootView, id);
            if (etLocalMusicSearch == null) {
                break missingId;
            }
            id = R.id.ivSelectAll;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }
            id = R.id.llBottomAction;
            LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
            if (llBottomAction == null) {
                break missingId;
            }
            id = R.id.llSelectAll;
            LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (llSelectAll == null) {
                break missingId;
            }
            // The root cast sits between the llSelectAll and rvLocalMusic lookups, so a root that
            // is not a LinearLayout throws ClassCastException before the last three ids are
            // checked.
            LinearLayout main = (LinearLayout) rootView;
            id = R.id.rvLocalMusic;
            RecyclerView rvLocalMusic = ViewBindings.findChildViewById(rootView, id);
            if (rvLocalMusic == null) {
                break missingId;
            }
            id = R.id.tvMusicList;
            CommonTitleView tvMusicList = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicList == null) {
                break missingId;
            }
            id = R.id.tvSelectAll;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root is passed both as rootView
            // and as main.
            return new ActivityRoomMusicBinding((LinearLayout) rootView, btnAddFinish, etLocalMusicSearch, ivSelectAll, llBottomAction, llSelectAll, main, rvLocalMusic, tvMusicList, tvSelectAll);
        }
        // id holds the lookup that failed, so its resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ActivityRoomMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddFinish,
        @NonNull ClearEditText etLocalMusicSearch, @NonNull ImageView ivSelectAll,
        @NonNull LinearLayout llBottomAction, @NonNull LinearLayout llSelectAll,
        @NonNull LinearLayout main, @NonNull RecyclerView rvLocalMusic,
        @NonNull CommonTitleView tvMusicList, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.btnAddFinish = btnAddFinish;
        this.etLocalMusicSearch = etLocalMusicSearch;
        this.ivSelectAll = ivSelectAll;
        this.llBottomAction = llBottomAction;
        this.llSelectAll = llSelectAll;
        this.main = main;
        this.rvLocalMusic = rvLocalMusic;
        this.tvMusicList = tvMusicList;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the home room item, a FrameLayout root with eleven required children: a cover FrameLayout,
 * four ImageViews, a LinearLayout, two MarqueeTextview and two TextView labels, and a
 * RoomLevelView. Callers create it through inflate or attach it to an existing view with bind.
 * Both paths end in the same ordered lookup, which stops at the first absent ID and throws, so a
 * returned binding never has a null field. The root is reachable only through getRoot.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeTextview;
import com.zallatix.live.common.widgets.cls.RoomLevelView;

public final class ItemHomeRoomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flCover;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivCountryFlag;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final LinearLayout llRoomMeta;

    /**
     * findChildViewById returns its result through a generic type, so the check happens at the
     * assignment in bind: a view of another class carrying this ID fails there with
     * ClassCastException.
     */
    @NonNull
    public final MarqueeTextview tvDesc;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final MarqueeTextview tvName;

    @NonNull
    public final TextView tvRoomId;

    @NonNull
    public final RoomLevelView vRoomLevel;

    private ItemHomeRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCover,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCountryFlag,
            @NonNull ImageView ivTag, @NonNull LinearLayout llRoomMeta, @NonNull MarqueeTextview tvDesc,
            @NonNull TextView tvHot, @NonNull MarqueeTextview tvName, @NonNull TextView tvRoomId,
            @NonNull RoomLevelView vRoomLevel) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivCountryFlag = ivCountryFlag;
        this.ivTag = ivTag;
        this.llRoomMeta = llRoomMeta;
        this.tvDesc = tvDesc;
        this.tvHot = tvHot;
        this.tvName = tvName;
        this.tvRoomId = tvRoomId;
        this.vRoomLevel = vRoomLevel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater generates no layout params for the root, so the root's layout
     * attributes do not take effect until the view is added to a container.
     */
    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the view is inflated detached and added
     * afterwards, so bind always receives the item root.
     */
    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_home_room, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHomeRoomBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on failure it holds exactly the ID that
        // returned null. For example, if tvHot is missing, the first seven lookups succeed, the
        // eighth breaks out, and the message names tvHot.
        int id;
        missingId: {
            id = R.id.flCover;
            FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
            if (flCover == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarFrame;
            ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.ivCountryFlag;
            ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryFlag == null) {
                break missingId;
            }

            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.llRoomMeta;
            LinearLayout llRoomMeta = ViewBindings.findChildViewById(rootView, id);
            if (llRoomMeta == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            MarqueeTextview tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvHot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tvName;
            MarqueeTextview tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRoomId;
            TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomId == null) {
                break missingId;
            }

            id = R.id.vRoomLevel;
            RoomLevelView vRoomLevel = ViewBindings.findChildViewById(rootView, id);
            if (vRoomLevel == null) {
                break missingId;
            }

            // All eleven children are non-null here; the root cast throws ClassCastException if
            // the view came from a layout whose root is not a FrameLayout.
            return new ItemHomeRoomBinding((FrameLayout) rootView, flCover, ivAvatar, ivAvatarFrame, ivCountryFlag,
                    ivTag, llRoomMeta, tvDesc, tvHot, tvName, tvRoomId, vRoomLevel);
        }
        // Only the break paths reach this line; a successful bind always returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

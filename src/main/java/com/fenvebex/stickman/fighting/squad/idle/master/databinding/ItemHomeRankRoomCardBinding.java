/*
 * Binds the rank room card layout: a FrameLayout root containing another FrameLayout, an avatar
 * ImageView and an SVGAImageView frame. ItemHomePopularTopBinding calls bind on each of its three
 * card views, so this class works both as a standalone inflatable item and as a nested binding.
 * bind requires all three children and throws, naming the first one missing.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemHomeRankRoomCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found with findChildViewById, which searches only the root's descendants, so this is a view
     * distinct from rootView even though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout cardRoot;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final SVGAImageView svgaRankFrame;

    private ItemHomeRankRoomCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardRoot,
            @NonNull ImageView ivAvatar, @NonNull SVGAImageView svgaRankFrame) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.ivAvatar = ivAvatar;
        this.svgaRankFrame = svgaRankFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRankRoomCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRankRoomCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_home_rank_room_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * When called from ItemHomePopularTopBinding, rootView is the card view found there, and a
     * missing-ID exception from here propagates out of that class's bind.
     */
    @NonNull
    public static ItemHomeRankRoomCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardRoot;
            FrameLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
            if (cardRoot == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.svgaRankFrame;
            SVGAImageView svgaRankFrame = ViewBindings.findChildViewById(rootView, id);
            if (svgaRankFrame == null) {
                break missingId;
            }

            // The cast assumes the card's root is a FrameLayout; a card view of any other class
            // throws ClassCastException here.
            return new ItemHomeRankRoomCardBinding((FrameLayout) rootView, cardRoot, ivAvatar, svgaRankFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

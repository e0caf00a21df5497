/*
 * Binds the popular-top item, a FrameLayout root holding a "more" ImageView, a FrameLayout
 * container and three room cards. Each card is wrapped in its own ItemHomeRankRoomCardBinding by
 * calling that class's bind on the found child view. The card's inner views are therefore reached
 * through rankRoom1 to rankRoom3 rather than through fields of this class. Lookups run in a fixed
 * order, and the first missing ID aborts with a NullPointerException.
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

public final class ItemHomePopularTopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivMoreRoomRank;

    /**
     * A nested binding rather than a View; the card's own root view is reached through
     * rankRoom1.getRoot().
     */
    @NonNull
    public final ItemHomeRankRoomCardBinding rankRoom1;

    @NonNull
    public final ItemHomeRankRoomCardBinding rankRoom2;

    @NonNull
    public final ItemHomeRankRoomCardBinding rankRoom3;

    @NonNull
    public final FrameLayout rankRoomContainer;

    private ItemHomePopularTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMoreRoomRank,
            @NonNull ItemHomeRankRoomCardBinding rankRoom1, @NonNull ItemHomeRankRoomCardBinding rankRoom2,
            @NonNull ItemHomeRankRoomCardBinding rankRoom3, @NonNull FrameLayout rankRoomContainer) {
        this.rootView = rootView;
        this.ivMoreRoomRank = ivMoreRoomRank;
        this.rankRoom1 = rankRoom1;
        this.rankRoom2 = rankRoom2;
        this.rankRoom3 = rankRoom3;
        this.rankRoomContainer = rankRoomContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePopularTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same contract as the one-argument overload's counterpart: parent must be non-null when
     * attachToParent is true, and the item is inflated detached and added afterwards.
     */
    @NonNull
    public static ItemHomePopularTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_home_popular_top, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHomePopularTopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivMoreRoomRank;
            ImageView ivMoreRoomRank = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreRoomRank == null) {
                break missingId;
            }

            id = R.id.rankRoom1;
            // Kept as a plain View because only the nested bind needs its concrete type.
            View rankRoom1 = ViewBindings.findChildViewById(rootView, id);
            if (rankRoom1 == null) {
                break missingId;
            }
            // The nested bind runs before rankRoom2 is looked up. An incomplete first card
            // therefore throws from the card binding with the card's own missing ID, such as
            // cardRoot, and this method's id is never reported.
            ItemHomeRankRoomCardBinding rankRoom1Binding = ItemHomeRankRoomCardBinding.bind(rankRoom1);

            id = R.id.rankRoom2;
            View rankRoom2 = ViewBindings.findChildViewById(rootView, id);
            if (rankRoom2 == null) {
                break missingId;
            }
            ItemHomeRankRoomCardBinding rankRoom2Binding = ItemHomeRankRoomCardBinding.bind(rankRoom2);

            id = R.id.rankRoom3;
            View rankRoom3 = ViewBindings.findChildViewById(rootView, id);
            if (rankRoom3 == null) {
                break missingId;
            }
            ItemHomeRankRoomCardBinding rankRoom3Binding = ItemHomeRankRoomCardBinding.bind(rankRoom3);

            id = R.id.rankRoomContainer;
            FrameLayout rankRoomContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankRoomContainer == null) {
                break missingId;
            }

            return new ItemHomePopularTopBinding((FrameLayout) rootView, ivMoreRoomRank, rankRoom1Binding,
                    rankRoom2Binding, rankRoom3Binding, rankRoomContainer);
        }
        // Reached only through a break, so id names a top-level lookup of this layout that
        // returned null, never a view inside a card.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

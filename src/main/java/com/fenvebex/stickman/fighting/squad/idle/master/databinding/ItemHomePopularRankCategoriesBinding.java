/*
 * Wraps an inflated rank-categories item whose root is a LinearLayout, keeping direct references
 * to its three FrameLayout cards and nine AvatarFrameView slots so callers avoid repeated view
 * lookups. Both inflate overloads end in bind. bind looks up each required child by ID in a fixed
 * order, then either builds the binding or throws, naming the first ID it could not find. Every
 * field is final and set once in the private constructor, so a binding always reflects the view
 * tree it was bound to.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

public final class ItemHomePopularRankCategoriesBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each card is found among the root's descendants, never as the root itself.
     */
    @NonNull
    public final FrameLayout cardCharmRank;

    @NonNull
    public final FrameLayout cardGameRank;

    @NonNull
    public final FrameLayout cardWealthRank;

    /**
     * Each of the nine avatar slots is looked up separately, so a layout missing any one of them
     * fails the whole bind rather than leaving a null field.
     */
    @NonNull
    public final AvatarFrameView ivCharmRank1;

    @NonNull
    public final AvatarFrameView ivCharmRank2;

    @NonNull
    public final AvatarFrameView ivCharmRank3;

    @NonNull
    public final AvatarFrameView ivGameRank1;

    @NonNull
    public final AvatarFrameView ivGameRank2;

    @NonNull
    public final AvatarFrameView ivGameRank3;

    @NonNull
    public final AvatarFrameView ivWealthRank1;

    @NonNull
    public final AvatarFrameView ivWealthRank2;

    @NonNull
    public final AvatarFrameView ivWealthRank3;

    /**
     * Private, so the only way to get an instance is through bind, which checks every argument for
     * null first.
     */
    private ItemHomePopularRankCategoriesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardCharmRank,
            @NonNull FrameLayout cardGameRank, @NonNull FrameLayout cardWealthRank,
            @NonNull AvatarFrameView ivCharmRank1, @NonNull AvatarFrameView ivCharmRank2,
            @NonNull AvatarFrameView ivCharmRank3, @NonNull AvatarFrameView ivGameRank1,
            @NonNull AvatarFrameView ivGameRank2, @NonNull AvatarFrameView ivGameRank3,
            @NonNull AvatarFrameView ivWealthRank1, @NonNull AvatarFrameView ivWealthRank2,
            @NonNull AvatarFrameView ivWealthRank3) {
        this.rootView = rootView;
        this.cardCharmRank = cardCharmRank;
        this.cardGameRank = cardGameRank;
        this.cardWealthRank = cardWealthRank;
        this.ivCharmRank1 = ivCharmRank1;
        this.ivCharmRank2 = ivCharmRank2;
        this.ivCharmRank3 = ivCharmRank3;
        this.ivGameRank1 = ivGameRank1;
        this.ivGameRank2 = ivGameRank2;
        this.ivGameRank3 = ivGameRank3;
        this.ivWealthRank1 = ivWealthRank1;
        this.ivWealthRank2 = ivWealthRank2;
        this.ivWealthRank3 = ivWealthRank3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater creates no layout params for the root; use the
     * three-argument overload when the item will go inside a ViewGroup.
     */
    @NonNull
    public static ItemHomePopularRankCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePopularRankCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build layout params from the
        // parent but return the item root itself, which bind needs.
        View view = inflater.inflate(R.layout.item_home_popular_rank_categories, parent, false);
        // When attachToParent is true, parent must be non-null; the one-argument overload always
        // passes null and false, so it skips this branch.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any view inflated from this layout, for example a recycled list row, not only one
     * made by inflate.
     */
    @NonNull
    public static ItemHomePopularRankCategoriesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the failing ID. For example, if cardGameRank is absent, id is R.id.cardGameRank
        // when the block exits and no later lookup runs.
        missingId: {
            id = R.id.cardCharmRank;
            FrameLayout cardCharmRank = ViewBindings.findChildViewById(rootView, id);
            if (cardCharmRank == null) {
                break missingId;
            }

            id = R.id.cardGameRank;
            FrameLayout cardGameRank = ViewBindings.findChildViewById(rootView, id);
            if (cardGameRank == null) {
                break missingId;
            }

            id = R.id.cardWealthRank;
            FrameLayout cardWealthRank = ViewBindings.findChildViewById(rootView, id);
            if (cardWealthRank == null) {
                break missingId;
            }

            id = R.id.ivCharmRank1;
            AvatarFrameView ivCharmRank1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCharmRank1 == null) {
                break missingId;
            }

            id = R.id.ivCharmRank2;
            AvatarFrameView ivCharmRank2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCharmRank2 == null) {
                break missingId;
            }

            id = R.id.ivCharmRank3;
            AvatarFrameView ivCharmRank3 = ViewBindings.findChildViewById(rootView, id);
            if (ivCharmRank3 == null) {
                break missingId;
            }

            id = R.id.ivGameRank1;
            AvatarFrameView ivGameRank1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGameRank1 == null) {
                break missingId;
            }

            id = R.id.ivGameRank2;
            AvatarFrameView ivGameRank2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGameRank2 == null) {
                break missingId;
            }

            id = R.id.ivGameRank3;
            AvatarFrameView ivGameRank3 = ViewBindings.findChildViewById(rootView, id);
            if (ivGameRank3 == null) {
                break missingId;
            }

            id = R.id.ivWealthRank1;
            AvatarFrameView ivWealthRank1 = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthRank1 == null) {
                break missingId;
            }

            id = R.id.ivWealthRank2;
            AvatarFrameView ivWealthRank2 = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthRank2 == null) {
                break missingId;
            }

            id = R.id.ivWealthRank3;
            AvatarFrameView ivWealthRank3 = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthRank3 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, as happens
            // when bind gets a view from another layout.
            return new ItemHomePopularRankCategoriesBinding((LinearLayout) rootView, cardCharmRank, cardGameRank,
                    cardWealthRank, ivCharmRank1, ivCharmRank2, ivCharmRank3, ivGameRank1, ivGameRank2, ivGameRank3,
                    ivWealthRank1, ivWealthRank2, ivWealthRank3);
        }
        // getResourceName turns the numeric ID into a "package:id/name" string, so the message
        // reads like "Missing required view with ID: …:id/cardGameRank".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

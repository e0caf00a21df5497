/*
 * Binds the item_chat_room_message_dice layout to typed fields for an avatar frame, a bubble
 * container, a dice image, a message container, a nickname text and a badge view, all under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the six children by id in a fixed order and calls the private constructor only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find. The fields are final and set once, so each binding stays tied to the single tree it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

/**
 * Instances are produced only by bind, since the constructor is private.
 */
public final class ItemChatRoomMessageDiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarFrameView avatarView;

    @NonNull
    public final FrameLayout contentBubbleContainer;

    @NonNull
    public final ImageView ivDice;

    @NonNull
    public final LinearLayout messageContainer;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TagsView userBadgeView;

    @NonNull
    public static ItemChatRoomMessageDiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRoomMessageDiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets its layout params, but false defers attachment to
        // the step below.
        View root = inflater.inflate(R.layout.item_chat_room_message_dice, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        // The binding is built from the same root whether or not it was attached.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemChatRoomMessageDiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarFrameView avatarView,
            @NonNull FrameLayout contentBubbleContainer, @NonNull ImageView ivDice,
            @NonNull LinearLayout messageContainer, @NonNull TextView tvNickname,
            @NonNull TagsView userBadgeView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.contentBubbleContainer = contentBubbleContainer;
        this.ivDice = ivDice;
        this.messageContainer = messageContainer;
        this.tvNickname = tvNickname;
        this.userBadgeView = userBadgeView;
    }

    @NonNull
    public static ItemChatRoomMessageDiceBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // A failed lookup leaves the block with id set to the missing view's id, and later views
        // are not searched. For example, if ivDice is absent, avatarView and
        // contentBubbleContainer have already been found, and the message names ivDice.
        missingId: {
            id = R.id.avatarView;
            AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.contentBubbleContainer;
            FrameLayout contentBubbleContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentBubbleContainer == null) {
                break missingId;
            }

            id = R.id.ivDice;
            ImageView ivDice = ViewBindings.findChildViewById(rootView, id);
            if (ivDice == null) {
                break missingId;
            }

            id = R.id.messageContainer;
            LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.userBadgeView;
            TagsView userBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (userBadgeView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemChatRoomMessageDiceBinding((ConstraintLayout) rootView, avatarView,
                    contentBubbleContainer, ivDice, messageContainer, tvNickname, userBadgeView);
        }
        // getResourceName resolves the id to its full resource name so the exception identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

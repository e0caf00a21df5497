/*
 * Binds the item_chat_room_background layout, whose root is a CardView, to typed fields for a
 * frame container, a background image, two status text views and a plain background view. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child by id in a
 * fixed order, then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The fields are final and assigned
 * once, so each binding stays tied to a single inflated tree.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * Created only through bind, because the constructor is private.
 */
public final class ItemChatRoomBackgroundBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout flBackground;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final TextView tvReviewing;

    @NonNull
    public final TextView tvUsing;

    @NonNull
    public final View vBackground;

    @NonNull
    public static ItemChatRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is done by the step below, depending
        // on attachToParent.
        View root = inflater.inflate(R.layout.item_chat_room_background, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    private ItemChatRoomBackgroundBinding(@NonNull CardView rootView,
            @NonNull FrameLayout flBackground, @NonNull ImageView ivBackground,
            @NonNull TextView tvReviewing, @NonNull TextView tvUsing, @NonNull View vBackground) {
        this.rootView = rootView;
        this.flBackground = flBackground;
        this.ivBackground = ivBackground;
        this.tvReviewing = tvReviewing;
        this.tvUsing = tvUsing;
        this.vBackground = vBackground;
    }

    @NonNull
    public static ItemChatRoomBackgroundBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // A failed lookup exits this block with id still naming the missing view; later views are
        // not searched. If tvUsing is absent, flBackground, ivBackground and tvReviewing have been
        // found, and tvUsing is reported.
        missingId: {
            id = R.id.flBackground;
            FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
            if (flBackground == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.tvReviewing;
            TextView tvReviewing = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewing == null) {
                break missingId;
            }

            id = R.id.tvUsing;
            TextView tvUsing = ViewBindings.findChildViewById(rootView, id);
            if (tvUsing == null) {
                break missingId;
            }

            id = R.id.vBackground;
            View vBackground = ViewBindings.findChildViewById(rootView, id);
            if (vBackground == null) {
                break missingId;
            }

            // Casting to CardView throws ClassCastException if the root is any other type.
            return new ItemChatRoomBackgroundBinding((CardView) rootView, flBackground, ivBackground,
                    tvReviewing, tvUsing, vBackground);
        }
        // The numeric id is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

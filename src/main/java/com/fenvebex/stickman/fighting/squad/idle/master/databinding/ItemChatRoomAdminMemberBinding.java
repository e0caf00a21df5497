/*
 * Binds the item_chat_room_admin_member layout to typed fields, so callers reach its button,
 * avatar frame, info container, id text, scrolling name text and premium tag without repeated
 * lookups. Both inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child by id and throws a NullPointerException naming the first id it cannot find; otherwise it
 * calls the private constructor. Every field is final and set once there, so a binding always
 * refers to one fixed view tree, whose ConstraintLayout root getRoot returns.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview;
import com.zallatix.live.common.widgets.cls.PremiumTagView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

/**
 * Holds the views of one inflated item; because the constructor is private, instances come only
 * from bind.
 */
public final class ItemChatRoomAdminMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final AvatarFrameView ivAvatar;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final MarqueeGradientTextview tvName;

    @NonNull
    public final PremiumTagView vPremiumTag;

    @NonNull
    public static ItemChatRoomAdminMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from any container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRoomAdminMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root the parent's layout params
        // while leaving attachment to the step below.
        View root = inflater.inflate(R.layout.item_chat_room_admin_member, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with a null one this call throws
            // NullPointerException.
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

    private ItemChatRoomAdminMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAction, @NonNull AvatarFrameView ivAvatar,
            @NonNull LinearLayout layoutInfo, @NonNull TextView tvId,
            @NonNull MarqueeGradientTextview tvName, @NonNull PremiumTagView vPremiumTag) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivAvatar = ivAvatar;
        this.layoutInfo = layoutInfo;
        this.tvId = tvId;
        this.tvName = tvName;
        this.vPremiumTag = vPremiumTag;
    }

    @NonNull
    public static ItemChatRoomAdminMemberBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id, so the
        // code after it reports exactly that view. Lookups stop at the first miss: if both tvId
        // and tvName were absent, only tvId would be named.
        missingId: {
            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            AvatarFrameView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layoutInfo;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvName;
            MarqueeGradientTextview tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.vPremiumTag;
            PremiumTagView vPremiumTag = ViewBindings.findChildViewById(rootView, id);
            if (vPremiumTag == null) {
                break missingId;
            }

            // The cast expects the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemChatRoomAdminMemberBinding((ConstraintLayout) rootView, btnAction,
                    ivAvatar, layoutInfo, tvId, tvName, vPremiumTag);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

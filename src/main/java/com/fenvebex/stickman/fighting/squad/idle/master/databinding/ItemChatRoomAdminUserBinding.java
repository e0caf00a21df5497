/*
 * Binds the item_chat_room_admin_user layout to typed fields for its action button, avatar image,
 * info container and two text views. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the five children in a fixed order and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first missing id. The fields
 * are final, so a binding stays tied to the one tree it was built from.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * Instances can only be obtained through bind, since the constructor is private.
 */
public final class ItemChatRoomAdminUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    @NonNull
    public static ItemChatRoomAdminUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRoomAdminUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here, so the inflater only reads the parent's layout
        // params and the attach happens separately.
        View root = inflater.inflate(R.layout.item_chat_room_admin_user, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true makes this call throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemChatRoomAdminUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAction, @NonNull ImageView ivAvatar,
            @NonNull LinearLayout layoutInfo, @NonNull TextView tvId, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivAvatar = ivAvatar;
        this.layoutInfo = layoutInfo;
        this.tvId = tvId;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemChatRoomAdminUserBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // A miss breaks straight to the reporting code with id holding the view that was not
        // found. For example, if ivAvatar is missing, btnAction has already been found but the
        // message names ivAvatar.
        missingId: {
            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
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
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new ItemChatRoomAdminUserBinding((ConstraintLayout) rootView, btnAction,
                    ivAvatar, layoutInfo, tvId, tvName);
        }
        // getResourceName resolves the id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

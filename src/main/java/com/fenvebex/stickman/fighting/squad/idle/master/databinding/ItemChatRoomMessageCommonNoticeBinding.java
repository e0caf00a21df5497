/*
 * Binds the item_chat_room_message_common_notice layout, a FrameLayout root with one text view.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up that single
 * child and either builds the binding through the private constructor or throws a
 * NullPointerException naming the missing id.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * Obtained only through bind, since the constructor is private.
 */
public final class ItemChatRoomMessageCommonNoticeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public static ItemChatRoomMessageCommonNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRoomMessageCommonNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is decided below.
        View root = inflater.inflate(R.layout.item_chat_room_message_common_notice, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemChatRoomMessageCommonNoticeBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemChatRoomMessageCommonNoticeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // There is only one lookup, so a break always reports tvContent.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemChatRoomMessageCommonNoticeBinding((FrameLayout) rootView, tvContent);
        }
        // Resolves the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

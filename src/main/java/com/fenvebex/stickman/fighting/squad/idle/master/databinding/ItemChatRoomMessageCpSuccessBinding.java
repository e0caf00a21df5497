/*
 * Binds the item_chat_room_message_cp_success layout, a FrameLayout root holding a nested frame
 * container and a text view. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the container first, then the text view, and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing id. Both fields
 * are final, so a binding always points at the views of one inflated tree.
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
 * Created only through bind, since the constructor is private.
 */
public final class ItemChatRoomMessageCpSuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public static ItemChatRoomMessageCpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRoomMessageCpSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attachment is handled by the step below.
        View root = inflater.inflate(R.layout.item_chat_room_message_cp_success, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this call throws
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

    private ItemChatRoomMessageCpSuccessBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout messageContainer, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.messageContainer = messageContainer;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemChatRoomMessageCpSuccessBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // A miss breaks out with id holding that view's id. messageContainer is checked first, so
        // if both views were missing, only messageContainer would be reported.
        missingId: {
            id = R.id.messageContainer;
            FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast.
            return new ItemChatRoomMessageCpSuccessBinding((FrameLayout) rootView, messageContainer,
                    tvContent);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

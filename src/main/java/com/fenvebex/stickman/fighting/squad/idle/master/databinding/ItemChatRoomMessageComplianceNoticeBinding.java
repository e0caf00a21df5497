/*
 * Binds the item_chat_room_message_compliance_notice layout, a FrameLayout root with a single text
 * view. Both inflate overloads inflate the layout and pass the root to bind. bind finds that child
 * by id and returns a binding built through the private constructor; if the child is absent, it
 * throws a NullPointerException naming the id.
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
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemChatRoomMessageComplianceNoticeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public static ItemChatRoomMessageComplianceNoticeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRoomMessageComplianceNoticeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root while still applying the
        // parent's layout params.
        View root = inflater.inflate(R.layout.item_chat_room_message_compliance_notice, parent,
                false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemChatRoomMessageComplianceNoticeBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemChatRoomMessageComplianceNoticeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // With only one lookup, a break here always means tvContent was not found.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemChatRoomMessageComplianceNoticeBinding((FrameLayout) rootView, tvContent);
        }
        // The id becomes its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

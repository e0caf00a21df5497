/*
 * Wraps the chat popup layout and hands out typed references to fifteen of its child views, plus
 * the FrameLayout root. Callers either call an inflate overload, which inflates the layout
 * resource and passes the result to bind, or call bind directly on a view they already have. bind
 * looks up each child by id in a fixed order. The first child it cannot find stops construction
 * with an exception that names that id. The finished object holds only final references, so the
 * same view instances stay reachable for as long as the binding lives.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView;
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;

public final class DialogAudioRoomChatPopupBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view
     * it is given to FrameLayout, so a root of any other type fails there.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etChatInput;

    /**
     * Typed as ImageViewAutoLayout rather than ImageView, so the view under this id must be that
     * class or bind's assignment fails with a ClassCastException.
     */
    @NonNull
    public final ImageViewAutoLayout ivBack;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivPeerAvatar;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final LinearLayout layoutChatInput;

    @NonNull
    public final ConstraintLayout layoutConversation;

    @NonNull
    public final ConstraintLayout layoutDetail;

    @NonNull
    public final RecyclerView rvConversation;

    @NonNull
    public final RecyclerView rvMessage;

    @NonNull
    public final TextView tvPeerName;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vNavHeight;

    @NonNull
    public final EmptyListPlaceholderView viewConversationEmpty;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogAudioRoomChatPopupBinding(@NonNull FrameLayout rootView,
                                            @NonNull EditText etChatInput, @NonNull ImageViewAutoLayout ivBack,
                                            @NonNull ImageView ivChat, @NonNull ImageView ivClose, @NonNull ImageView ivGift,
                                            @NonNull ImageView ivPeerAvatar, @NonNull ImageView ivSend,
                                            @NonNull LinearLayout layoutChatInput,
                                            @NonNull ConstraintLayout layoutConversation,
                                            @NonNull ConstraintLayout layoutDetail,
                                            @NonNull RecyclerView rvConversation, @NonNull RecyclerView rvMessage,
                                            @NonNull TextView tvPeerName, @NonNull View vNavHeight,
                                            @NonNull EmptyListPlaceholderView viewConversationEmpty) {
        this.rootView = rootView;
        this.etChatInput = etChatInput;
        this.ivBack = ivBack;
        this.ivChat = ivChat;
        this.ivClose = ivClose;
        this.ivGift = ivGift;
        this.ivPeerAvatar = ivPeerAvatar;
        this.ivSend = ivSend;
        this.layoutChatInput = layoutChatInput;
        this.layoutConversation = layoutConversation;
        this.layoutDetail = layoutDetail;
        this.rvConversation = rvConversation;
        this.rvMessage = rvMessage;
        this.tvPeerName = tvPeerName;
        this.vNavHeight = vNavHeight;
        this.viewConversationEmpty = viewConversationEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudioRoomChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioRoomChatPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here. With true, the inflater would return the parent
        // instead of the new root, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.dialog_audio_room_chat_popup, parent, false);
        if (attachToParent) {
            // Adding the view after inflation keeps root pointing at the inflated layout while
            // still attaching it when asked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioRoomChatPopupBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any break leaves this labeled block and falls through to the throw below; only a
        // complete set of lookups reaches the return.
        missingId: {
            id = R.id.etChatInput;
            // findChildViewById searches the children of rootView, so an id set on rootView itself
            // is not matched.
            EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
            if (etChatInput == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageViewAutoLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivChat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ivPeerAvatar;
            ImageView ivPeerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivPeerAvatar == null) {
                break missingId;
            }

            id = R.id.ivSend;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.layoutChatInput;
            LinearLayout layoutChatInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutChatInput == null) {
                break missingId;
            }

            id = R.id.layoutConversation;
            ConstraintLayout layoutConversation = ViewBindings.findChildViewById(rootView, id);
            if (layoutConversation == null) {
                break missingId;
            }

            id = R.id.layoutDetail;
            ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.rvConversation;
            RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
            if (rvConversation == null) {
                break missingId;
            }

            id = R.id.rvMessage;
            RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
            if (rvMessage == null) {
                break missingId;
            }

            id = R.id.tvPeerName;
            TextView tvPeerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPeerName == null) {
                break missingId;
            }

            id = R.id.vNavHeight;
            View vNavHeight = ViewBindings.findChildViewById(rootView, id);
            if (vNavHeight == null) {
                break missingId;
            }

            id = R.id.viewConversationEmpty;
            EmptyListPlaceholderView viewConversationEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewConversationEmpty == null) {
                break missingId;
            }

            // The cast holds only when the view passed to bind is a FrameLayout; any other root
            // type fails here with a ClassCastException.
            return new DialogAudioRoomChatPopupBinding((FrameLayout) rootView, etChatInput, ivBack,
                    ivChat, ivClose, ivGift, ivPeerAvatar, ivSend, layoutChatInput, layoutConversation,
                    layoutDetail, rvConversation, rvMessage, tvPeerName, vNavHeight,
                    viewConversationEmpty);
        }
        // getResourceName gives the full name in package:type/entry form, so the message shows a
        // readable name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so a caller sees a missing view the same
        // way as a null failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

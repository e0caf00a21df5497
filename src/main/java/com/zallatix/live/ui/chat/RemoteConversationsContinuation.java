/*
 * Continuation for HomeChatFragment.requestRemoteConversations. Each resumption stores the
 * delivered value, marks label, and calls that function again with this object.
 */
package com.zallatix.live.ui.chat;

import com.zallatix.live.dto.ChatListResp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConversationsContinuation extends ContinuationImpl {

    private final HomeChatFragment fragment;

    public int label;

    public Object stateA;

    public Object stateB;

    public ChatListResp stateC;

    public Object result;

    public RemoteConversationsContinuation(

            HomeChatFragment fragment,

            Continuation<Object> completion

    ) {

        super(completion);

        this.fragment = fragment;

    }

    @Override
    public final Object invokeSuspend(Object result) {

        // The resumed value is stored before re-entry, where it can be read from the public result
        // field.
        this.result = result;

        // Sign bit marks this call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;

        // Passes 0L on every resumption and returns whatever the call returns, whether a result or
        // a suspension marker.
        return fragment.requestRemoteConversations(0L, this);

    }

}

/*
 * Carries requestRemoteConversations across suspension: the spill fields and label keep its locals
 * and resume point. invokeSuspend stores the resumed result, sets label's sign bit, and calls the
 * function again with this object. The suppressions permit extending the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.dto.ChatListResp
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [AudioRoomChatPopupView.requestRemoteConversations]: holds the spilled locals
 * and re-enters the function when resumed.
 */
class RequestRemoteConversationsContinuation(
    val view: AudioRoomChatPopupView,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var spill0: Any? = null
    var spill1: Any? = null
    var spill2: ChatListResp? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return view.requestRemoteConversations(this)
    }
}

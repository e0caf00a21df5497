package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chat.ConversationListHelper

import java.io.Serializable

internal suspend fun AudioRoomChatPopupView.loadConversationRows(myId: Long, targetId: Long): Serializable {
    // Both ids are passed to the helper query unchanged.
    return ConversationListHelper.queryConversationRows(myId, targetId)
}

package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chat.ConversationListHelper

internal suspend fun markUnreadInDb(userId: String, unreadCount: Int) {
    val conversation = ConversationListHelper.findConversationRow(userId) ?: return
    // Writes only when the stored count differs; a missing row makes this a no-op.
    if (conversation.unreadCount != unreadCount) {
        conversation.unreadCount = unreadCount
        ConversationListHelper.update(conversation)
    }
}

/*
 * Reads the stored message rows between two user ids through ConversationListHelper and returns
 * them unchanged.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.db.ChatMessageTable
import com.zallatix.live.ui.chat.ConversationListHelper


internal suspend fun AudioRoomChatPopupView.loadConversationRows(myId: Long, targetId: Long): List<ChatMessageTable> {
    return ConversationListHelper.queryConversationRows(myId, targetId)
}

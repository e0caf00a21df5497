/*
 * Converts a list of ChatListModel into ChatConversationTable rows and writes them through
 * ConversationListHelper.insertOrReplaceInTx in one call.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.db.ChatConversationTable
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.ChatListModel

internal suspend fun List<ChatListModel>.insertMappedConversations() {
    // Each row copies the model's fields in constructor order, adds AuthManager.userId as read at
    // mapping time, and ends with a fixed 0L.
    ConversationListHelper.insertOrReplaceInTx(map {
        ChatConversationTable(
            it.userId,
            AuthManager.userId,
            it.msgId,
            it.msgSeq,
            it.chatId,
            it.chatType,
            it.freshCode,
            it.msgType,
            it.name,
            it.avatar,
            it.unreadCount,
            it.desc,
            it.sendTime,
            0L
        )
    })
}

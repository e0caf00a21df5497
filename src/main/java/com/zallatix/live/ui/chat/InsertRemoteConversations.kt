/*
 * Maps each ChatListModel to a ChatConversationTable row and writes the whole list through
 * ConversationListHelper.insertOrReplaceInTx.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.db.ChatConversationTable
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.ChatListModel

internal suspend fun List<ChatListModel>.insertRemoteConversations() {
    // AuthManager.userId is read once per element while mapping, so every row in one call gets
    // whatever value it holds at that moment.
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

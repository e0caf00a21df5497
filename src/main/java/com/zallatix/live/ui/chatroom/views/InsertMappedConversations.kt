/*
 * Turns a list of conversation rows into conversation-table entities and writes them all in one
 * insertOrReplaceInTx call. An empty list maps to an empty entity list, which is still passed to
 * the helper.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.db.ChatConversationTable
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.ui.chat.ConversationListHelper

/** 将会话行映射为会话表实体，单次 insertOrReplaceInTx 事务写入 */
internal suspend fun insertMappedConversations(mappedList: ArrayList<ChatListModel>) {
    // Every entity gets the row's own userId plus the value of AuthManager.getUserId() as its
    // second field, and 0L as its last field.
    val entities = mappedList.map { m ->
        ChatConversationTable(
            m.userId,
            AuthManager.getUserId(),
            m.msgId,
            m.msgSeq,
            m.chatId,
            m.chatType,
            m.freshCode,
            m.msgType,
            m.name,
            m.avatar,
            m.unreadCount,
            m.desc,
            m.sendTime,
            0L
        )
    }
    // All rows go through one call, so they are written as one batch.
    ConversationListHelper.insertOrReplaceInTx(entities)
}

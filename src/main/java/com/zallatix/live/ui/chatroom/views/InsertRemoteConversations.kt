/*
 * Converts fetched ChatListModel entries into ChatConversationTable rows stamped with the
 * signed-in user's id, then writes them all with a single insertOrReplaceInTx call.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.db.ChatConversationTable
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.ui.chat.ConversationListHelper

internal suspend fun insertRemoteConversations(mappedList: ArrayList<ChatListModel>){
    val mappedRows: MutableList<ChatConversationTable> =
        ArrayList(mappedList.size)
    for (item in mappedList) {
        // Arguments follow the constructor's positional order, and the last one is always 0L.
        mappedRows.add(
            ChatConversationTable(
                item.userId,
                AuthManager.getUserId(),
                item.msgId,
                item.msgSeq,
                item.chatId,
                item.chatType,
                item.freshCode,
                item.msgType,
                item.name,
                item.avatar,
                item.unreadCount,
                item.desc,
                item.sendTime,
                0L,
            ),
        )
    }
    // Still called when the list is empty, with no rows.
    ConversationListHelper.insertOrReplaceInTx(mappedRows)
}

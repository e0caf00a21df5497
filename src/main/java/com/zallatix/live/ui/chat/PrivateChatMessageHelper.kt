package com.zallatix.live.ui.chat

import com.zallatix.live.db.ChatMessageTable
import com.zallatix.live.dto.CpChatUser

/**
 * Local message rows of a private chat: reads and deletes go through ConversationListHelper.
 */
object PrivateChatMessageHelper {
    /** A CP request message's content, stored as JSON in the row's text (Gson keys). */
    data class CpRequestContent(
        val record_id: Long?,
        val sender: CpChatUser?,
        val receiver: CpChatUser?
    )

    suspend fun deleteRows(rows: List<ChatMessageTable>) = ConversationListHelper.deleteRows(rows)

    suspend fun queryConversationRows(myUid: Long, targetUid: Long): List<ChatMessageTable> =
        ConversationListHelper.queryConversationRows(myUid, targetUid)
}

/*
 * Keeps the stored conversation row for a user in step with their name and avatar. An existing row
 * is written back only when either value differs. If no row exists, a new one is built from the
 * activity's chat id and type and inserted.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.db.ChatConversationTable
import com.zallatix.live.manager.AuthManager

suspend fun PrivateChatActivity.syncConversationProfileToDb(userId: String, name: String, avatar: String) {
    val existing = ConversationListHelper.findConversationRow(userId)
    if (existing != null) {
        var changed = false
        if (existing.name != name) {
            existing.name = name
            changed = true
        }
        if (existing.avatar != avatar) {
            existing.avatar = avatar
            changed = true
        }
        // Skipping the update when nothing changed avoids a needless database write.
        if (changed) {
            ConversationListHelper.update(existing)
        }
    } else {
        val myId = AuthManager.getUserId()
        val conversation = ChatConversationTable(
            userId,
            myId,
            "",
            0L,
            chatId,
            chatType,
            0L,
            1,
            name,
            avatar,
            0,
            "",
            0L,
            0L
        )
        ConversationListHelper.insertOrReplace(conversation)
    }
}

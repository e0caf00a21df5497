/*
 * Stores the latest message under its chat id, then trims the stored conversation messages.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.dto.LatestMsg

suspend fun PrivateChatActivity.saveLatestMsgToDb(msg: LatestMsg, latestChatId: String) {
    ConversationListHelper.saveLatestMessage(msg, latestChatId)
    trimConversationMessages()
}

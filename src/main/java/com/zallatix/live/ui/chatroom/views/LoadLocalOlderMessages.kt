package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.ui.chat.ConversationListHelper

internal suspend fun loadLocalOlderMessages(
    beforeMsgSeq: Long,
    targetId: Long
): List<PrivateChatItem> {
    val selfId = AuthManager.getLongUserId() ?: 0L
    // With no signed-in user or no sequence to page before, nothing is loaded.
    if (selfId <= 0 || beforeMsgSeq <= 0) {
        return emptyList()
    }
    // Fetches at most 20 rows and reverses them before building chat items.
    return ConversationListHelper
        .queryOlderConversationRows(selfId, targetId, beforeMsgSeq, 20)
        .asReversed()
        .map { ConversationListHelper.buildChatItem(it) }
}

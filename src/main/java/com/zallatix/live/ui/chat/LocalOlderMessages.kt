/*
 * Loads one page of up to 20 locally stored messages older than a given sequence and builds chat
 * items from them.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.PrivateChatItem

suspend fun PrivateChatActivity.localOlderMessages(beforeMsgSeq: Long, targetId: Long): List<PrivateChatItem> {
    if (!enableMessageDb) return emptyList()
    val ownerId = AuthManager.getLongUserId() ?: 0L
    // A missing user id falls back to 0, so this guard returns an empty page.
    if (ownerId <= 0L || beforeMsgSeq <= 0L) return emptyList()
    return ConversationListHelper.queryOlderConversationRows(ownerId, targetId, beforeMsgSeq, 20)
        .asReversed()
        .map { ConversationListHelper.buildChatItem(it) }
}

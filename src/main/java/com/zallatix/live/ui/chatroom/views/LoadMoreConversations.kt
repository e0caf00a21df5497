/*
 * Loads the next page of conversations from local storage, starting after the last shown item's
 * freshCode, and falls back to the API when that page is empty. isLoadingMoreConversation is
 * cleared in every outcome, including a thrown exception.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chat.ConversationListHelper

internal suspend fun AudioRoomChatPopupView.loadMoreConversations() {
    try {
        val currentItems = conversationAdapter?.items ?: emptyList()
        // An empty list or a null freshCode gives cursor 0.
        val cursor = currentItems.lastOrNull()?.freshCode ?: 0L
        val local = ConversationListHelper.loadLocalConversations(cursor)
        if (local.isEmpty()) {
            val lastCursor = currentItems.lastOrNull()?.freshCode ?: 0L
            requestMoreConversationsFromApi(lastCursor, currentItems)
        } else {
            renderConversations(ConversationListHelper.mergeConversations(currentItems, local))
        }
    } finally {
        isLoadingMoreConversation = false
    }
}

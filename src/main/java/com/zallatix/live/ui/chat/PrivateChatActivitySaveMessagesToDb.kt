/*
 * Saves a batch of chat messages, then trims the stored conversation messages.
 */
package com.zallatix.live.ui.chat

suspend fun PrivateChatActivity.saveMessagesToDb(messages: List<com.zallatix.live.dto.ChatMessage>) {
    ConversationListHelper.saveMessages(messages)
    trimConversationMessages()
}

package com.zallatix.live.ui.chat

suspend fun PrivateChatActivity.saveMessagesToDb(messages: List<PrivateChatMessage>) {
    ConversationListHelper.saveMessages(messages)
    // Trimming runs after the whole batch is saved, so it sees those rows.
    trimConversationMessages()
}

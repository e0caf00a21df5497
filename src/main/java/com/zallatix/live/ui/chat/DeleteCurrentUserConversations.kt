/*
 * Suspending entry point that passes the deletion of the current user's conversations on to
 * ConversationListHelper.
 */
package com.zallatix.live.ui.chat

internal suspend fun deleteCurrentUserConversations() {
    ConversationListHelper.deleteCurrentUserConversations()
}

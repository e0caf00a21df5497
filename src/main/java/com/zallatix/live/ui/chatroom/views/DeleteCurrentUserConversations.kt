/*
 * Suspending wrapper that hands deletion of the current user's conversations to
 * ConversationListHelper.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chat.ConversationListHelper

internal suspend fun deleteLocalConversations(){
    ConversationListHelper.deleteCurrentUserConversations()
}

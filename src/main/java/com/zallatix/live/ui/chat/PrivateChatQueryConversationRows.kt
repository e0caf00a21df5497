/*
 * Delegates to ConversationListHelper.queryConversationRows for the conversation between myId and
 * targetId.
 */
package com.zallatix.live.ui.chat

suspend fun PrivateChatActivity.queryConversationRows(
    myId: Long,
    targetId: Long
) = ConversationListHelper.queryConversationRows(myId, targetId)

/*
 * Socket wrapper for a chat-clean event, with a nullable room id and a nullable payload.
 */
package com.zallatix.live.dto

data class SocketNoticeCleanChat(
    val roomId: String?,
    val data: SocketNoticeCleanChatData?
)

/*
 * Payload of the chat-clean notice, which holds only a nullable nickname.
 */
package com.zallatix.live.dto

data class SocketNoticeCleanChatData(
    val nickname: String?
)

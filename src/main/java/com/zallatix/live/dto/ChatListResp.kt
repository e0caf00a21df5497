/*
 * Holds a list of chat items plus two nullable boolean flags.
 */
package com.zallatix.live.dto

data class ChatListResp(
    val chat_list: List<ChatItem>?,
    val has_more: Boolean?,
    val clear_local: Boolean?
)

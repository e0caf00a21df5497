/*
 * Carries one page of chat messages with peer, paging and unread-count fields.
 */
package com.zallatix.live.dto

data class MessageListResp(
    val chat_id: String?,
    val chat_type: Int?,
    val peer_user: PeerUser?,
    val msg_list: List<ChatMessage>?,
    val new_msg_num: Int,
    val has_more: Boolean?,
    val clear_local: Boolean?,
)

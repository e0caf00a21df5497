/*
 * Holds one chat message: its sequence numbers, send time, sender and receiver ids, and typed
 * content; only chat_id may be null.
 */
package com.zallatix.live.dto

data class ChatMessage(
    val chat_id: String?,
    val msg_type: Int,
    val content_type: Int,
    val msg_content: MsgContent,
    val msg_id: String,
    val send_time: Long,
    val msg_seq: Long,
    val from_uid: Long,
    val to_uid: Long,
    val is_received: Int,
    val previous_msg_seq : Long
)

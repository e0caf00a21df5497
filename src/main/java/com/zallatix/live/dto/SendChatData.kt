/*
 * Immutable data class holding one String id and two Long sequence values, all nullable.
 */
package com.zallatix.live.dto

data class SendChatData(
    val msg_id: String?,
    val msg_seq: Long?,
    val previous_msg_seq: Long?
)

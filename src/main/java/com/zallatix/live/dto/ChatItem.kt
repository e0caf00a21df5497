/*
 * Nullable holder for one chat entry: peer, unread count, latest message and sequence values.
 */
package com.zallatix.live.dto

data class ChatItem(
    val chat_id: String?,
    val chat_type: Int?,
    val fresh_code: Long?,
    val peer_user: PeerUser?,
    val new_msg_num: Int?,
    val latest_msg: LatestMsg?,
    val previous_msg_seq: Long?
)

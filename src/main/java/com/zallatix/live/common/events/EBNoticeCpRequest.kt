package com.zallatix.live.common.events

/** A CP request reached this user in a room (noticeCpRequest): who asks whom, and the record to answer. */
data class EBNoticeCpRequest(
    val roomId: String?,
    val recordId: Long,
    val senderName: String,
    val senderAvatar: String?,
    val receiverName: String,
    val receiverAvatar: String?,
)

/*
 * Immutable data class with four non-null fields, one of them a nested GiftInfo value.
 */
package com.zallatix.live.dto

data class SendGiftReq(
    val chat_id: String,
    val chat_type: Int,
    val to_uid: Long,
    val gift_info: GiftInfo
)

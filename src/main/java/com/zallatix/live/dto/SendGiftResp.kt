/*
 * Immutable data class whose fields are all non-null except balanceCoin, which may be null.
 */
package com.zallatix.live.dto

data class SendGiftResp(
    val giftId: Int,
    val giftName: String,
    val giftNum: Int,
    val balanceCoin: Long?
)

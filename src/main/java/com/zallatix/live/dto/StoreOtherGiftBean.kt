/*
 * Gift item whose fields are all read-only, priced as a Long.
 */
package com.zallatix.live.dto

data class StoreOtherGiftBean(
    val giftId: Int,
    val giftName: String,
    val giftUrl: String,
    val price: Long,
    val allowBuy: Boolean
)

/*
 * Carries a price for a type and a number of days, each field nullable.
 */
package com.zallatix.live.dto

data class RoomEmoticonPriceResp(
    val type: Int?,
    val days: Int?,
    val price: Long?,
)

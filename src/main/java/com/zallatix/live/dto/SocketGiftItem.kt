/*
 * Holds a gift's id and giftUrl string, both nullable.
 */
package com.zallatix.live.dto

data class SocketGiftItem(
    val giftId: Int?,
    val giftUrl: String?,
)

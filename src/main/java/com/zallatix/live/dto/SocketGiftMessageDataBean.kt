/*
 * Groups SocketGiftItem entries with room id, title, avatar and toType, all nullable.
 */
package com.zallatix.live.dto

data class SocketGiftMessageDataBean(
    val toType: Int?,
    val roomAvatar: String?,
    val list: List<SocketGiftItem>?,
    val roomTitle: String?,
    val roomId: Long?,
)

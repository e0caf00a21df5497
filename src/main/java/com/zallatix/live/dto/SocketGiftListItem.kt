/*
 * Holds one gift entry: gift id, giftNum, avatars, target user and combo fields, every field
 * nullable.
 */
package com.zallatix.live.dto

data class SocketGiftListItem(
    val giftId: Int?,
    val giftUrl: String?,
    val giftNum: Int?,
    val avatar: String?,
    val targetAvatar: String?,
    val targetNickname: String?,
    val targetUid: Long?,
    val comboId: String?,
    val comboNum: Int?,
)

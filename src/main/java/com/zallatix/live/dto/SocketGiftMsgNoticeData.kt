/*
 * Carries room fields, a TreasureBoxProcessBean and a list of SocketGiftListItem entries, each one
 * nullable.
 */
package com.zallatix.live.dto

data class SocketGiftMsgNoticeData(
    val toType: Int?,
    val roomTitle: String?,
    val roomAvatar: String?,
    val roomId: Long?,
    val treasureBox: TreasureBoxProcessBean?,
    val list: List<SocketGiftListItem>?,
)

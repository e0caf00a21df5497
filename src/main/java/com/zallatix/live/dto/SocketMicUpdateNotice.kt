/*
 * Socket notice of a room's mic change, given as one seat or as a list of seats.
 */
package com.zallatix.live.dto

data class SocketMicUpdateNotice(
    val roomId: String,
    val pos: Int?, //mic位置
    val mic: MicInfo?, //麦位信息
    val counterGold: Long?, //麦位上的金币数量
    val micList: List<SocketMicUpdateNoticeDataBean>? //麦位列表
)

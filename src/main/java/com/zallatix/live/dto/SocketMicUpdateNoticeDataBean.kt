/*
 * One seat entry in a mic update list: pos is required, the other fields may be null.
 */
package com.zallatix.live.dto

data class SocketMicUpdateNoticeDataBean(
    val pos: Int, //mic位置
    val mic: MicInfo?, //麦位信息
    val counterGold: Long? //麦位上的金币数量
)

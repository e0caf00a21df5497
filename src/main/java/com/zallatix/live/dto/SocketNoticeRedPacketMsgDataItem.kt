/*
 * Holds nullable room id, avatar, nickname, uid and winCoins values for one red packet entry.
 */
package com.zallatix.live.dto

data class SocketNoticeRedPacketMsgDataItem(
    val roomId: Long?,
    val avatar: String?,
    val nickname: String?,
    val uid: Long?,
    val winCoins: Long?
)

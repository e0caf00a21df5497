/*
 * Pairs a String room id with floating treasure-box data, unlike the items' Long roomId.
 */
package com.zallatix.live.dto

data class SocketTreasureBoxFloatMsgNotice(
    val roomId: String?,
    val data: SocketTreasureBoxFloatMsgData?
)

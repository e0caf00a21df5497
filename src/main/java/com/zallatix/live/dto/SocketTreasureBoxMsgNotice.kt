/*
 * Pairs a String room id with the nullable treasure-box event payload.
 */
package com.zallatix.live.dto

data class SocketTreasureBoxMsgNotice(
    val roomId: String?,
    val data: SocketTreasureBoxMsgData?
)

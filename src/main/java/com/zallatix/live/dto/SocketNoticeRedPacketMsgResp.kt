/*
 * Pairs a nullable String room id with a nullable SocketNoticeRedPacketMsgData payload; roomId is
 * a String here but a Long in SocketNoticeRedPacketMsgDataItem.
 */
package com.zallatix.live.dto

data class SocketNoticeRedPacketMsgResp(
    val roomId: String?,
    val data: SocketNoticeRedPacketMsgData?
)

/*
 * Red packet notice data holding a non-null list of items.
 */
package com.zallatix.live.dto

data class SocketNoticeRedPacketMsgData(
    val list: List<SocketNoticeRedPacketMsgDataItem>
)

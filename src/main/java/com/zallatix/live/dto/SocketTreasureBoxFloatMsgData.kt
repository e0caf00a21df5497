/*
 * Wraps a nullable list of floating treasure-box entries; null differs from empty.
 */
package com.zallatix.live.dto

data class SocketTreasureBoxFloatMsgData(
    val list: List<SocketTreasureBoxFloatItem>?
)

/*
 * Holds one floating treasure-box entry with room details; every field is nullable.
 */
package com.zallatix.live.dto

data class SocketTreasureBoxFloatItem(
    val boxLevel: Int?,
    val roomAvatar: String?,
    val drawSecond: Int?,
    val roomUid: Long?,
    val roomTitle: String?,
    val roomId: Long?,
    val timestamp: Long?
)

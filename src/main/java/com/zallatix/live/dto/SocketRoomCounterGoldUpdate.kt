/*
 * Reports a counter gold change for a user and position in a room.
 */
package com.zallatix.live.dto

data class SocketRoomCounterGoldUpdate(
    val roomId: Long?,
    val uid: Long?,
    val pos: Int?,
    val counterGold: Long?,
    val allGold: Long?,
    val status: Int?
)

/*
 * Names the room whose counter gold is reset, by a nullable room id.
 */
package com.zallatix.live.dto

data class SocketRoomCounterGoldReset(
    val roomId: Long?
)

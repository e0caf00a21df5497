/*
 * Carries the non-null room id and uid for a socket enter-room request.
 */
package com.zallatix.live.dto

data class SocketEnterRoomReq(
    val roomId: String,
    val uid: Long
)

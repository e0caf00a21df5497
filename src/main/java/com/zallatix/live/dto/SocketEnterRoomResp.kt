/*
 * Answers room entry with a nullable list of Queue items plus optional counter info.
 */
package com.zallatix.live.dto

data class SocketEnterRoomResp(
    val micList: List<Queue>?,
    val counterInfo: SocketRoomCounterInfo?
)

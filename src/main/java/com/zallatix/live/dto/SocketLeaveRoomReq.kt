/*
 * Holds a required roomId and an optional noNotice flag kept as a String.
 */
package com.zallatix.live.dto

data class SocketLeaveRoomReq(val roomId: String, val noNotice: String?)

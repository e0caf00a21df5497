/*
 * Reports a room's mic count, with the in-mic users packed into one string.
 */
package com.zallatix.live.dto

data class SocketUpdateMicCountResp(
    val roomId: String?,
    val micCount:Int?,
    val inMicUserList: String?
)

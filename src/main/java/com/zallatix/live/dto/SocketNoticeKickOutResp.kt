/*
 * Kick-out notice with a room ID, a nullable uid and timestamp, and a raw Gson JsonObject message.
 */
package com.zallatix.live.dto

import com.google.gson.JsonObject

data class SocketNoticeKickOutResp(
    val roomId: String,
    val uid: Long?,
    val date: Long?, // 踢出时间戳
    val message: JsonObject?
)

/*
 * Online-user notice with a nullable user count and a nullable current Long.
 */
package com.zallatix.live.dto

data class SocketNoticeOnlineUserMsg(
    val onlineUserCount: Int?,
    val current: Long?
)

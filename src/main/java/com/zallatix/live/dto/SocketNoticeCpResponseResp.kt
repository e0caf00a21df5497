/*
 * Carries a socket CP response notice: room ID, user ID and nullable payload.
 */
package com.zallatix.live.dto

data class SocketNoticeCpResponseResp(
    val roomId: String?,
    val uid: Long?,
    val data: SocketNoticeCpResponseData?
)

/*
 * Wraps a socket CP divorce notice: the room ID plus its nullable payload.
 */
package com.zallatix.live.dto

data class SocketNoticeCpDivorceResp(
    val roomId: String?,
    val data: SocketNoticeCpDivorceData?
)

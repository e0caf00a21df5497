/*
 * Wraps one nullable room info bean, which may be absent.
 */
package com.zallatix.live.dto

data class SocketUpdateRoomInfoResp(
    val roomInfo: SocketUpdateRoomInfoBean?
)

/*
 * Carries only the room id for a socket admin list request.
 */
package com.zallatix.live.dto

data class SocketAdminListReq(
    val roomId: String
)

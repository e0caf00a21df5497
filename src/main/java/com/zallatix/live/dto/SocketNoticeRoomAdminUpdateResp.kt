/*
 * Carries a required room id, an optional SocketMemberBean user and a nullable Int isAdd value.
 */
package com.zallatix.live.dto

data class SocketNoticeRoomAdminUpdateResp(
    val roomId: String,
    val user: SocketMemberBean?,
    val isAdd: Int?
)

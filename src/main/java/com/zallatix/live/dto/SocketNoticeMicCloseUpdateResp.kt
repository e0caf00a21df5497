/*
 * Mic-close update notice with a non-null room ID and a nullable SocketMemberBean.
 */
package com.zallatix.live.dto

data class SocketNoticeMicCloseUpdateResp(
    val roomId: String,
    val user: SocketMemberBean?  // 成员麦克风信息
)

/*
 * Socket notice of a room member's message-ban state, held as a nullable Int flag.
 */
package com.zallatix.live.dto

data class SocketNoticeBanMessageResp(
    val roomId: String,
    val user: SocketMemberBean?,
    val uid: String?,
    val isBanMessage: Int?
)

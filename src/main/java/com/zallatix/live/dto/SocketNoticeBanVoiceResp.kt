/*
 * Socket notice of a room member's mic-ban state, held as a nullable Int flag.
 */
package com.zallatix.live.dto

data class SocketNoticeBanVoiceResp(
    val roomId: String,
    val user: SocketMemberBean?,
    val uid: String?,
    val isBanMic: Int?
)

package com.zallatix.live.dto

/**
 * All fields are nullable; a missing count or timestamp arrives as null.
 */
data class SocketMemberInResp(val user: SocketMemberBean?, val onlineMemberNum: Int?,val timestamp: Long?)

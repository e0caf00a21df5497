/*
 * Carries a mic position update, and all four fields may be null.
 */
package com.zallatix.live.dto

data class SocketUpdateMicInfoResp(
    val pos: Int?,
    val type: Int?,
    val user: SocketMemberBean?,
    val counterGold: Long?,
)

/*
 * Requests a mic position; roomId, pos and uid are required, and isInvited defaults to null.
 */
package com.zallatix.live.dto

data class SocketUpMicReq(
    val roomId: String,
    val pos: Int,
    val uid: String,
    val isInvited: Int? = null
)

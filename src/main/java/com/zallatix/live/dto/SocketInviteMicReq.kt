/*
 * Immutable value carrying roomId, uid and pos, with data-class equality and copy.
 */
package com.zallatix.live.dto

data class SocketInviteMicReq(val roomId: String, val uid: Long, val pos: Int)

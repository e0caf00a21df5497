/*
 * Value pairing a roomId with a pos, both required and non-null.
 */
package com.zallatix.live.dto

data class SocketLeaveMicReq(val roomId: String, val pos: Int)

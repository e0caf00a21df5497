/*
 * Pairs a non-null room id with an Int isClose value for a socket request.
 */
package com.zallatix.live.dto

data class SocketCloseMicReq(
    val roomId: String,
    val isClose: Int
)

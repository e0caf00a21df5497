/*
 * Pairs a String roomId and SocketMemberBean with an integer guessNum, all nullable.
 */
package com.zallatix.live.dto

data class SocketGuessMsgNotice(
    val roomId: String?,
    val user: SocketMemberBean?,
    val guessNum: Int?,
)

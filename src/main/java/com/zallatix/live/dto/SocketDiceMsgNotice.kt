/*
 * Carries a dice notice's room id, user and diceNum, each of which may be null.
 */
package com.zallatix.live.dto

data class SocketDiceMsgNotice(
    val roomId: String?,
    val user: SocketMemberBean?,
    val diceNum: Int?
)

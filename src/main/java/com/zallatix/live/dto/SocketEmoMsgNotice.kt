/*
 * Carries an emotion notice's room, user, emotion URL and three Int fields, all nullable.
 */
package com.zallatix.live.dto

data class SocketEmoMsgNotice(
    val roomId: String?,
    val user: SocketMemberBean?,
    val emotionUrl: String?,
    val isAllMic: Int?,
    val isFlip: Int?,
    val type: Int?
)

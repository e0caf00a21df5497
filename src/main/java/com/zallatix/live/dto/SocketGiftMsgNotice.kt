/*
 * Wraps a SocketMemberBean and SocketGiftMsgNoticeData under a String roomId, whereas the nested
 * data keeps roomId as Long.
 */
package com.zallatix.live.dto

data class SocketGiftMsgNotice(
    val roomId: String?,
    val user: SocketMemberBean?,
    val data: SocketGiftMsgNoticeData?,
)

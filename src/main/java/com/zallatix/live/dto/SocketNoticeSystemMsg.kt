/*
 * Wraps a non-null SocketNoticeSystemMsgData under a required String room id, so Kotlin code
 * cannot construct it with either field null.
 */
package com.zallatix.live.dto

data class SocketNoticeSystemMsg(
    val roomId: String,
    val data: SocketNoticeSystemMsgData
)

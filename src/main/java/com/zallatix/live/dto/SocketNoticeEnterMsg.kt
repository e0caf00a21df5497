/*
 * Wraps a String room id together with a nullable entry payload.
 */
package com.zallatix.live.dto

data class SocketNoticeEnterMsg(val roomId: String?, val data: SocketNoticeEnterMsgData?)

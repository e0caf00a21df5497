/*
 * Holds system message content both as plain String text and as a raw Gson JsonObject, plus a Long
 * convertDate, all nullable.
 */
package com.zallatix.live.dto

import com.google.gson.JsonObject

data class SocketNoticeSystemMsgData(
    val multiContent: JsonObject?,
    val content: String?,
    val convertDate: Long?
)

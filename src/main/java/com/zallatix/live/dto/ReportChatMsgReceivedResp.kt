/*
 * Holds a chat id and two nullable counts, new_msg_num and newer_msg_num.
 */
package com.zallatix.live.dto

data class ReportChatMsgReceivedResp(
    val chat_id: String?,
    val new_msg_num: Int?,
    val newer_msg_num: Int?,
)

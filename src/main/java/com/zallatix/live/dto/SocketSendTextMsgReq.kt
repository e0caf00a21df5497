package com.zallatix.live.dto

/**
 * 发送文字消息请求参数
 */
data class SocketSendTextMsgReq(
    /**房间号*/
    val roomId: String,
    /**消息内容*/
    val content: String,
    /**艾特谁*/
    val atName: String?,
    /**引用哪条消息，引用文本*/
    val quoteContent: String?,
)

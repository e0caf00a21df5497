package com.zallatix.live.dto

/**
 * 发送表情消息请求参数
 */
data class SocketSendEmoMsgReq(
    /**房间号*/
    val roomId: String,
    /**表情地址*/
    val emotionUrl: String,
    /**是否全麦*/
    val isAllMic: Int,
    /**是否翻转*/
    val isFlip: Int,
    /**类型*/
    val type: Int,
)

package com.zallatix.live.dto

/**
 * 发送图片消息请求参数
 */
data class SocketSendPictureMsgReq(
    /**房间号*/
    val roomId: String,
    /**图片地址*/
    val url: String,
    /**宽度*/
    val width: Int,
    /**高度*/
    val height: Int,
)

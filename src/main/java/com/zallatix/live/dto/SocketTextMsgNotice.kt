package com.zallatix.live.dto

/**
 * 文字聊天消息通知
 */
data class SocketTextMsgNotice(
    /**房间号*/
    val roomId: String?,
    /**谁的消息*/
    val user: SocketMemberBean?,
    /**消息内容*/
    val content: String?,
    /**引用哪条消息，引用文本*/
    val quoteContent: String?,
    /**艾特谁*/
    val atName: String?,
)

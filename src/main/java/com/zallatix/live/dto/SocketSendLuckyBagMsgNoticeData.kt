package com.zallatix.live.dto

/**
 * 福袋消息
 */
data class SocketSendLuckyBagMsgNoticeData(
    /** 用户昵称 */
    val nickname: String?,
    /** 用户头像 */
    val avatar: String?,
    val id: Long?,
    val createAt: Long?,
    val serverAt: Long?,
)

package com.zallatix.live.dto

/**
 * 房间计数变更通知
 */
data class SocketRoomCounterNotice(
    /**房间号*/
    val roomId: Long?,
    /**操作者*/
    val operatorUid: Long?,
    val uid: Long?,
    /**状态*/
    val status: Int?,
    /**执行的动作*/
    val action: String?,
)

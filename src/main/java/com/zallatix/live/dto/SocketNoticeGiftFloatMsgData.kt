package com.zallatix.live.dto

/**
 * Both fields are nullable, so a missing animation flag or list must be handled.
 */
data class SocketNoticeGiftFloatMsgData(
    val floatType: Int?, // 是否中奖动画 0无 1有
    val list: List<SocketNoticeGiftFloatMsgItem>?
)

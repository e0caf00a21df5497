package com.zallatix.live.dto

/**
 * 用户VIP信息
 *
 */
data class VipInfo(
    val id: Int,

    val buyGoldNum: Long,

    val renewGoldNum: Long,
    /**
     * 到期时间
     */
    var expireDateString: String?,
    /**
     * 对话框气泡
     */
    val bubbleId: Int,
    /**
     * 进场特效
     */
    val entryEffectId: Int,

    val avatarFrameId: Int
)

package com.zallatix.live.dto

/**
 * 用户VIP信息
 *
 */
data class VipUserInfo(
    val vipLevel: Int,
    val expireDateString: String //到期时间
)

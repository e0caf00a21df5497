/*
 * Carries a nullable list of VIP entries and the user's nullable VIP status.
 */
package com.zallatix.live.dto

data class VipListResp(
    val vipList: List<VipInfo>?,
    val userVipInfo: VipUserInfo?
)

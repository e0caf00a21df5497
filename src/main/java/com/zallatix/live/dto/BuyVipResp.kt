/*
 * Pairs optional VipUserInfo and UserBalance; readers must handle either being null.
 */
package com.zallatix.live.dto

data class BuyVipResp(
    val userVipInfo: VipUserInfo?,
    val userBalance: UserBalance?
)

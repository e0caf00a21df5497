/*
 * Holds one sign-in reward entry; every field is nullable, so callers must null-check each before
 * use.
 */
package com.zallatix.live.dto

data class SignInReward(
    val dayNum: Int?,
    val siteNum: Int?,
    val rewardType: Int?,
    val rewardId: Long?,
    val rewardUnitCount: Long?,
    val rewardName: String?,
    val rewardIcon: String?,
    val grantStatus: Int?
)

/*
 * Describes one user by identifiers, profile fields and draw time, with a nullable list of
 * TreasureBoxRewardBean rewards.
 */
package com.zallatix.live.dto

data class TreasureBoxRewardUserBean(
    val uid: Long?,
    val userNo: String?,
    val nickname: String?,
    val avatar: String?,
    val vipLevel: Int?,
    val drawTime: Long?,
    val rewardList: List<TreasureBoxRewardBean>?
)

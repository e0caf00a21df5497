/*
 * Describes one treasure-box level with its sent and required gold, top users and rewards.
 */
package com.zallatix.live.dto

import androidx.annotation.Keep

@Keep
data class TreasureBoxBackBoxItem(
    val boxLevel: Int?,
    val sendGold: Long?,
    val requireGold: Long?,
    val topUserList: List<TreasureBoxBackBoxUser>?,
    val rewardList: List<TreasureBoxBackBoxReward>?
)

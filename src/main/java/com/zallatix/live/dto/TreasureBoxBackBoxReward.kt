/*
 * Carries one treasure-box reward's type, id, unit count, names and icon URL, all nullable.
 */
package com.zallatix.live.dto

import androidx.annotation.Keep

@Keep
data class TreasureBoxBackBoxReward(
    val siteNum: Int?,
    val rewardType: Int?,
    val rewardId: Long?,
    val rewardUnitCount: Int?,
    val rewardName: String?,
    val rewardIconUrl: String?,
    val rewardUnitCountName: String?
)

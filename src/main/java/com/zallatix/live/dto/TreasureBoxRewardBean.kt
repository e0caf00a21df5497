/*
 * Describes one reward by type, id, unit count and avatar, plus two maps with string keys for its
 * name and unit-count name; all nullable.
 */
package com.zallatix.live.dto

data class TreasureBoxRewardBean(
    val rewardType: Int?,
    val rewardId: Long?,
    val rewardUnitCount: Int?,
    val rewardName: Map<String, String>?,
    val rewardAvatar: String?,
    val rewardUnitCountName: Map<String, String>?
)

/*
 * Room level and experience values, all nullable Int, max-level marker included.
 */
package com.zallatix.live.dto

data class RoomLevelBean(
    val curLevelExp: Int?,
    val nextLevelExp: Int?,
    val isReachMaxLevel: Int?,
    val level: Int?
)

/*
 * Nullable snapshot of a user's level, experience and level-boundary experience values.
 */
package com.zallatix.live.dto

data class UserLevelInfoBean(
    val currentExp: Long?,
    val level: Int?,
    val isReachMaxLevel: Int?,
    val nextLevelStartExp: Long?,
    val currentLevelStartExp: Long?,
)

/*
 * Holds one ranking row: user identity, levels, avatar frame, score fields and optional room
 * details, each nullable.
 */
package com.zallatix.live.dto

/**
 * score() takes coinNum first, falls back to experience, and truncates to Long.
 */
data class RKDataItem(
    val uid: Long?,
    val avatarUrl: String?,
    val nickname: String?,
    val rank: Int?,
    val coinNum: Double?,
    val experience: Double?,
    val wealthLevel: Int?,
    val starLevel: Int?,
    val gameLevel: Int?,
    val vipLevel: Int?,
    val avatarFrameId: Int?,
    val roomId: Long?,
    val roomTitle: String?,
    val roomAvatarUrl: String?
)

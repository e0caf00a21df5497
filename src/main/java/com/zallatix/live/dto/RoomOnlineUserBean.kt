/*
 * Describes one online room user; every property is nullable, so callers must handle absent
 * values.
 */
package com.zallatix.live.dto

/**
 * Ban markers are Int while mic and role markers are Boolean.
 */
data class RoomOnlineUserBean(
    val uid: Long?,
    val userId: Long?,
    val avatar  : String?,
    val nickname: String?,
    val isOnMic : Boolean?,
    val isRoomAdmin: Boolean?,
    val isRoomSubHost: Boolean?,
    val avatarFrameId: Int?,
    val vipLevel: Int?,
    val wealthLevel: Int?,
    val charmLevel: Int?,
    val gameLevel: Int?,
    val bubbleId: Int?,
    val isBanMic: Int?,
    val isBanMessage: Int?,
    val remainTime: Int?
)

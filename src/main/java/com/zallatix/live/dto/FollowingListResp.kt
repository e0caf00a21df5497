/*
 * Holds one followed user's profile fields, all nullable; only the room-admin and sub-host flags
 * can change after construction.
 */
package com.zallatix.live.dto

data class FollowingListResp(
    val avatar: String?,
    val premiumNo: String?,
    val userId: Long?,
    var isRoomAdmin: Boolean?,
    var isRoomSubHost: Boolean?,
    val nickname: String?,
    val uid: Long?,
    val avatarFrameId: Int?,
    val vipLevel: Int?,
    val isEachFollow: Boolean?,
)

/*
 * Describes a room member with admin and sub-host flags, where only isRoomSubHost can change after
 * construction.
 */
package com.zallatix.live.dto

data class AdminMember(
    val avatar: String,
    val nickname: String,
    val userId: Long,
    var isRoomSubHost: Boolean,
    val isRoomAdmin: Boolean,
    val uid: Long,
    val avatarFrameId: Int?,
    val vipLevel: Int?,
    val premiumNo: String?
)

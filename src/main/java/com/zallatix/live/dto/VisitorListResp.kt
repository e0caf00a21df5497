/*
 * Holds one visitor's profile fields, every one nullable, including VIP level and follow state.
 */
package com.zallatix.live.dto

data class VisitorListResp(
    val avatar: String?,
    val premiumNo: String?,
    val avatarFrameId: Int?,
    val userId: Long?,
    val nickname: String?,
    val uid: Long?,
    val vipLevel: Int?,
    val isFollow: Boolean?
)

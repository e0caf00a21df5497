/*
 * Holds one friend's profile and level fields; uid and remainSec are never null, and only
 * remainSec can be reassigned.
 */
package com.zallatix.live.dto

data class FriendListData(
    val avatar: String?,
    val premiumNo: String?,
    val avatarFrameId: Int?,
    val userId: Long?,
    val gameLevel: Int?,
    val nickname: String?,
    val vipLevel: Int?,
    val wealthLevel: Int?,
    val charmLevel: Int?,
    var remainSec: Int,
    val uid: Long,
)

/*
 * Immutable holder of a user's profile, balances, social counts, levels, partner and tags, with
 * every field nullable.
 */
package com.zallatix.live.dto

/**
 * Only the two setting lists default to null; callers must pass every other argument.
 */
data class UserInfoResp(
    val uid: Long?,
    val nickname: String?,
    val avatar: String?,
    val premiumNo: String?,
    val userId: Long?,

    val sex: Int?,
    val bio: String?,
    val birthDay: String?,
    val vipLevel: Int?,
    val avatarFrameId: Int?,

    val balanceCoin: Long?,
    val balanceDiamond: Double?,

    val followingCount: Int?,
    val fansCount: Int?,
    val friendCount: Int?,
    val wealthLevel: Int?,
    val charmLevel: Int?,
    val gameLevel: Int?,
    val cpUser: CPUser?,
    val tags: List<String>?,
    val webSettings: List<WebviewSettingBean>? = null,
    val applySettings: List<WebviewSettingBean>? = null,
    )

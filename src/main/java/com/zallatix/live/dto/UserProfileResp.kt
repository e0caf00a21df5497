/*
 * Holds one user's profile as a single record: identity, levels, social counts, photos, badge
 * lists and a linked CP user. Every field is nullable, so a missing value stays null.
 */
package com.zallatix.live.dto

/**
 * Only carCount is a var, so it can change after construction while cars stays as built.
 */
data class UserProfileResp(
    val userId: Long?,
    val uid: Long?,
    val avatar: String?,
    val premiumNo: String?,
    val rawAvatar: String?,
    val bio: String?,
    val nickname: String?,
    val vipLevel: Int?,
    val wealthLevel: Int?,
    val charmLevel: Int?,
    val gameLevel: Int?,
    val avatarFrameId: Int?,
    val tags: List<String>?,
    val photos: List<PhotoBean>?,
    val userRoomId: Long?,
    val userInCurrentRoomId: Long?,
    val followerCount: Int?,
    val followingCount: Int?,
    val receivedCount: Long?,
    val sentCount: Long?,
    val cars: List<ProfileBadgeBean>?,
    var carCount: Int?,
    val avatarFrames: List<ProfileBadgeBean>?,
    val avatarFrameCount: Int?,
    val gifts: List<ProfileBadgeBean>?,
    val cpUser: CPUser?
)

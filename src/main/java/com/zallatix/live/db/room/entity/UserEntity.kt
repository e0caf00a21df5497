/*
 * Maps one user's profile and level fields to a Room table named user, with uid as the primary
 * key.
 */
package com.zallatix.live.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    @JvmField val uid: Long?,
    @JvmField val nickname: String?,
    @JvmField val avatar: String?,
    @JvmField val premiumNo: String?,
    @JvmField val userId: Long?,
    @JvmField val vipLevel: Int?,
    @JvmField val avatarFrameId: Int?,
    @JvmField val wealthLevel: Int?,
    @JvmField val charmLevel: Int?,
    @JvmField val gameLevel: Int?,
    @JvmField val tags: String?
)

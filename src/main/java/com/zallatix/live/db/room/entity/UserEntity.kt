package com.zallatix.live.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows of the "user" table are keyed by uid, so another entity with the same uid collides with the
 * existing row. userId is a separate, unkeyed column.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    val uid: Long?,
    val nickname: String?,
    val avatar: String?,
    val premiumNo: String?,
    val userId: Long?,
    val vipLevel: Int?,
    val avatarFrameId: Int?,
    val wealthLevel: Int?,
    val charmLevel: Int?,
    val gameLevel: Int?,
    val tags: String?
)

/*
 * Nullable holder for one user's profile, level, days and experience counts.
 */
package com.zallatix.live.dto

data class CPUser(
    val uid: Long?,
    val nickname: String?,
    val avatar: String?,
    val level: Int?,
    val days: Int?,
    val curLevelExp: Long?,
    val nextLevelExp: Long?
)

/*
 * Carries one user shown in a box's top list; every field is nullable.
 */
package com.zallatix.live.dto

import androidx.annotation.Keep

@Keep
data class TreasureBoxBackBoxUser(
    val uid: Long?,
    val userNo: Long?,
    val nickname: String?,
    val avatar: String?,
    val vipLevel: Int?
)

/*
 * Login result fields, every one nullable, so callers must null-check: the refresh, access and
 * imToken strings, the userId and uid strings, the nickname and avatar strings, and an integer sex
 * code.
 */
package com.zallatix.live.dto

data class DeviceLoginResp(
    val refreshToken: String?,
    val accessToken: String?,
    val userId: String?,
    val uid: String?,
    val nickname: String?,
    val avatar: String?,
    val imToken: String?,
    val sex: Int?,
)

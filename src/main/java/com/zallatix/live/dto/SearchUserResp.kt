/*
 * Immutable data class with six fields; each may be null, including both Boolean flags.
 */
package com.zallatix.live.dto

data class SearchUserResp(
    val userId: Long?,
    val uid: Long?,
    val nick: String?,
    val avatar: String?,
    val isRoomAdmin: Boolean?,
    val isRoomSubHost: Boolean?
)

/*
 * Immutable data class with seven fields, all nullable, so any value may be absent.
 */
package com.zallatix.live.dto

data class SearchRoomResp(
    val uid: Long?,
    val userId: Long?,
    val roomId: Long?,
    val roomTitle: String?,
    val roomAvatar: String?,
    val premiumNo: String?,
    val follow: Boolean?
)

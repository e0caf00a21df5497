/*
 * One list entry with nullable fields; userId is typed Any?, so any value type fits.
 */
package com.zallatix.live.dto

data class RoomBlockListItem(
    val uid: Long?,
    val userId: Any?,
    val nickname: String?,
    val avatar: String?
)

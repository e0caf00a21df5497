/*
 * Pairs a user uid with an Int isAdd flag for one update.
 */
package com.zallatix.live.dto

data class RoomSubHostUpdateData(
    val uid: Long,
    val isAdd: Int
)

/*
 * Carries a room id, a type code and a list of RoomBlockListItem, all nullable.
 */
package com.zallatix.live.dto

data class RoomBlockListResp(
    val roomId: String?,
    val blackType: Int?,
    val list: List<RoomBlockListItem>?,
)

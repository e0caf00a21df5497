/*
 * Pairs a room id with that room's admin entries, which may be null.
 */
package com.zallatix.live.dto

data class SocketRoomAdminList(
    val roomId: String,
    val list: List<SocketRoomAdminListBean>?
)

package com.zallatix.live.dto

/**
 * 房间副主持更新返回参数
 */
data class SocketRoomSubHostUpdateResp(
    val roomId: String?,
    val data: RoomSubHostUpdateData?,
)

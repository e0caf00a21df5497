package com.zallatix.live.dto

// 房间内的实时在线用户
data class RoomOnlineUserListResp(
    val list: List<RoomOnlineUserBean>?,
    val countDownTime: Int?
)

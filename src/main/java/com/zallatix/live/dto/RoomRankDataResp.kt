package com.zallatix.live.dto

// 房间的排行榜
data class RoomRankDataResp(
    val list: List<RoomRankItem>?
)

package com.zallatix.live.ui.home.room

/**
 * Empty lists cannot tell an unloaded header from an empty result; hasLoaded carries that.
 */
data class PopularRoomHeaderState(
    val hasLoaded: Boolean,
    val banners: List<BannerListEntity>,
    val roomRankingRooms: List<RoomEntity>,
    val wealthRanks: List<RankEntity>,
    val charmRanks: List<RankEntity>,
    val gameRanks: List<RankEntity>
)

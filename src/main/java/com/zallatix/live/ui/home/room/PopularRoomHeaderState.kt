/*
 * Holds the data shown above the popular-room list: banners, the room ranking, and wealth, charm
 * and game rank lists, plus a hasLoaded flag.
 */
package com.zallatix.live.ui.home.room

import com.zallatix.live.dto.BannerBean
import com.zallatix.live.dto.HomeRoomBean
import com.zallatix.live.dto.RKDataItem

data class PopularRoomHeaderState(
    val hasLoaded: Boolean,
    val banners: List<BannerBean>,
    val roomRankingRooms: List<HomeRoomBean>,
    val wealthRanks: List<RKDataItem>,
    val charmRanks: List<RKDataItem>,
    val gameRanks: List<RKDataItem>
)

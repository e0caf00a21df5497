/*
 * Holds a view-type number plus room, banner and rank lists, each empty by default so a row passes
 * only those it needs.
 */
package com.zallatix.live.ui.home.adapter

import com.zallatix.live.dto.BannerBean
import com.zallatix.live.dto.HomeRoomBean
import com.zallatix.live.dto.RKDataItem

data class PopularRoomItem(
    val itemType: Int,
    val topRooms: List<HomeRoomBean> = emptyList(),
    val banners: List<BannerBean> = emptyList(),
    val wealthRanks: List<RKDataItem> = emptyList(),
    val charmRanks: List<RKDataItem> = emptyList(),
    val gameRanks: List<RKDataItem> = emptyList()
)

package com.zallatix.live.ui.home.adapter

/**
 * Every list defaults to empty, so callers set only the sections they use.
 */
data class PopularRoomItem(
    val itemType: Int,
    val topRooms: List<Any?> = emptyList(),
    val banners: List<Any?> = emptyList(),
    val wealthRanks: List<Any?> = emptyList(),
    val charmRanks: List<Any?> = emptyList(),
    val gameRanks: List<Any?> = emptyList()
)

/*
 * Pairs a list view-type number with an optional room.
 */
package com.zallatix.live.ui.home.adapter

import com.zallatix.live.dto.HomeRoomBean

data class PopularCountryRoomItem(
    val itemType: Int,
    val room: HomeRoomBean?
)

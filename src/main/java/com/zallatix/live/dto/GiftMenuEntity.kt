/*
 * Describes a mutable gift menu tab; by default its id is 0, its name is empty and its list is
 * null.
 */
package com.zallatix.live.dto

data class GiftMenuEntity(
    var tabId: Long=0,
    var tabName: String="",
    var subList: List<GiftMenuItem>? = null
)

/*
 * Groups RoomTheme lists as my, reviewing and official; any may be null.
 */
package com.zallatix.live.dto

data class RoomThemeResp(
    val my: List<RoomTheme>?,
    val reviewing: List<RoomTheme>?,
    val official: List<RoomTheme>?
)

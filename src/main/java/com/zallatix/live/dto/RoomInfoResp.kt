/*
 * Groups a room's info with an optional, reassignable audio-level list.
 */
package com.zallatix.live.dto

data class RoomInfoResp(
    var audioLevel: List<AudioLevel>?,
    val info: RoomInfoBean
)

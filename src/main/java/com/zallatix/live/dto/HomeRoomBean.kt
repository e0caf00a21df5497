/*
 * Immutable room record, the element type of HomeRoomListResp.list; every property is nullable and
 * may be absent.
 */
package com.zallatix.live.dto

data class HomeRoomBean(
    val roomId: Long?,
    val name: String?,
    val avatar: String?,
    val avatarFrameUrl: String?,
    val notice: String?,
    val onlineUserNum: Int?,
    val hotNum: Int?,
    val countryCode: String?,
    val countryUrl: String?,
    val tagUrl: String?,
    val level: Int?
)

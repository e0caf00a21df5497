/*
 * Holds a room's details, where only name, avatar, room id and user id are required and every
 * other field has a default.
 */
package com.zallatix.live.dto

data class RoomInfoBean(
    val roomName: String,
    val roomAvatar: String,
    val roomId: Long,
    val roomUserId: Long,

    val roomNotice: String? = "",
    val roomPassword: String? = "",

    val roomCountryName: String? = "",
    val roomCountryCode: String? = "",
    val roomCountryUrl: String? = "",
    val roomBackgroundId: String? = "",
    val roomBackgroundUrl: String? = "",
    val roomMicCount: Int? = null,
    val roomIsLock: Int? = null,
    val roomLevel: Int? = null,
    val roomLevelInfo: RoomLevelBean? = null,
    val isRoomChatMute: Int? = null,
    val treasureBoxDetail: TreasureBoxDetailBean? = null
)

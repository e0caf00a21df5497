package com.zallatix.live.dto

/**
 * Flags are Int values 0 or 1, not Boolean. Any field may be null, and winCoins is a Long.
 */
data class SocketNoticeGiftFloatMsgItem(
    val isPrivateRoom: Int?,     // 是否为私聊房间 0否 1是
    val isLuxuryGift: Int?,      // 是个否豪华礼物 0否 1是
    val giftId: Int?,            // 礼物id
    val giftUrl: String?,        // 礼物图片
    val giftNum: Int?,           // 礼物数量
    val avatar: String?,         // 赠送用户头像
    val nickname: String?,       // 赠送用户昵称
    val targetAvatar: String?,   // 接收用户头像
    val targetNickname: String?, // 接收用户昵称
    val winCoins: Long?          // 赢金币数
)

/*
 * Plain class, so equality is by reference; every field is nullable.
 */
package com.zallatix.live.dto

/**
 * Only the five role and ban fields are var and can change later; cpUser defaults to null.
 */
class SocketMemberBean(val avatar: String?, val nickname: String?, val uid: Long?, val userId: Long?,
                       val premiumNo: String?, val carPlayUrl: String?, val avatarFrameId: Int?, val vipLevel: Int?,
                       val wealthLevel: Int?, val charmLevel: Int?, val gameLevel: Int?, val entranceFloatId: Int?, val bubbleId: Int?,
                       var isRoomAdmin: Boolean?, var isRoomSubHost: Boolean?, var isCloseMic: Int?, var isBanMic: Int?, var isBanMessage: Int?, val cpUser: CPUser?=null)

/*
 * Holds one user's rank entry: profile, level, coin and ban fields, each nullable, so any may be
 * absent.
 */
package com.zallatix.live.dto

data class RoomRankItem(
    val avatar: String?,
    val charmLevel: Int?,
    val nickname: String?,
    val vipLevel: Int?,
    val coinNum: Long?,
    val rankNum: Int?,
    val uid: Long?,
    val wealthLevel: Int?,
    val gameLevel: Int?,
    val userId: Long?,
    val avatarFrameId: Int?,
    val isBanMic: Int?,
    val isBanMessage: Int?,
)

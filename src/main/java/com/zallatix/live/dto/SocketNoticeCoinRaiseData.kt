/*
 * Coin-raise progress for a room: the coins needed and the coins it holds now, both nullable.
 */
package com.zallatix.live.dto

data class SocketNoticeCoinRaiseData(
    val roomId: String?,
    val coinNum: Long?,// 房间需要多少国王币
    val current: Long?,// 房间当前有多少国王币
)

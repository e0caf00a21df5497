/*
 * Socket wrapper for coin-raise progress, with a nullable room id and a nullable payload.
 */
package com.zallatix.live.dto

data class SocketNoticeCoinRaiseMsg(
    val roomId: String?,
    val data: SocketNoticeCoinRaiseData?
)

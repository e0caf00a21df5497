/*
 * Holds one game news entry (a user, a coin amount and game details), every field nullable.
 */
package com.zallatix.live.dto

data class GameNewsResp(
    val sid: Long?,
    val nickname: String?,
    val avatar: String?,
    val coin: Long?,
    val gameId: Int?,
    val gameName: String?,
    val gameIconUrl: String?,
)

/*
 * Mutable user record with two Long ids, avatar, nickname, userId and winCoin, defaulting to zero
 * or empty.
 */
package com.zallatix.live.dto

data class LuckyBagBagBean(

    var id: Long = 0,
    var uid: Long = 0,
    var avatar: String = "",
    var nickname: String = "",
    var userId: String = "",
    var winCoin: Long = 0L,

    )

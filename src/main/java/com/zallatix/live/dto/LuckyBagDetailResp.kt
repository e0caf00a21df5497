/*
 * Mutable per-user entry holding nickname, uid, avatar and a fractional Double coin amount.
 */
package com.zallatix.live.dto

data class LuckyBagDetailResp(
    var nickname: String = "",
    var uid: Long = 0,
    var avatar: String = "",
    var coins: Double = 0.0,)

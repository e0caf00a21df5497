/*
 * All-nullable response combining a status flag, an Int coin total, a list of per-user entries,
 * one user record and two Long times.
 */
package com.zallatix.live.dto

data class LuckyBagDetailsResp(
    val status: Boolean?,
    val winCoin: Int?,
    val list: List<LuckyBagDetailResp>?,
    val detail: LuckyBagBagBean?,
    var receiveTime: Long?,
    var serverTime: Long?
)

/*
 * All-nullable settings holding a list of integer amounts, minimum and maximum recipient counts,
 * and a wait in seconds.
 */
package com.zallatix.live.dto

data class LuckyBagSettingResp(
    val amountList: List<Int>?,
    val recipientMin: Int?,
    val recipientMax: Int?,
    val waitSec: Int?
)

/*
 * Pairs the current box level with the list of box levels.
 */
package com.zallatix.live.dto

import androidx.annotation.Keep

@Keep
data class TreasureBoxBackBoxResp(
    val currentBoxLevel: Int?,
    val boxList: List<TreasureBoxBackBoxItem>?
)

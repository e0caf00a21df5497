/*
 * All-nullable pair of a list of Long values and a Long server time.
 */
package com.zallatix.live.dto

data class LuckyBagListResp(
    val list: List<Long>?,
    val serverAt: Long?
)

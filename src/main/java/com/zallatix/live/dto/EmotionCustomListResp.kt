/*
 * Pairs an optional limit with an optional list of custom emotion items.
 */
package com.zallatix.live.dto

data class EmotionCustomListResp(
    val limit:Int?,
    val list: List<EmotionCustomItem>?,
)

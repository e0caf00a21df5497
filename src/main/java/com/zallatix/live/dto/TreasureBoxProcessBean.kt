/*
 * Pairs a box level with gold sent and gold required; every field is nullable.
 */
package com.zallatix.live.dto

data class TreasureBoxProcessBean(
    val boxLevel: Int?,
    val sendGold: Long?,
    val requiredGold: Long?
)

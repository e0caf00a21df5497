/*
 * Pairs a whole-number coin amount with a fractional diamond amount, both nullable.
 */
package com.zallatix.live.dto

data class ExChangeItem(
    val coin: Long?,
    val diamond: Double?
)

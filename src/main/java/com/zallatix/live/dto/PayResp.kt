/*
 * Wraps one nullable jumpUrl string; callers must handle its absence.
 */
package com.zallatix.live.dto

data class PayResp(
    val jumpUrl: String?,
)

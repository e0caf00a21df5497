/*
 * Carries nullable friend, visitor and new counts; callers must handle missing values.
 */
package com.zallatix.live.dto

data class VisitorNumResp(
    val friendCount: Int?,
    val visitorCount: Int?,
    val newCount: Int?
)

/*
 * Pairs a nullable ranking list with a separate nullable my entry.
 */
package com.zallatix.live.dto

data class RKDataResp(
    val list: List<RKDataItem>?,
    val my: RKDataItem?
)

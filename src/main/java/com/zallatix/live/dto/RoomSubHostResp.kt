/*
 * Pairs a nullable AdminMember list with num and maxNum counts.
 */
package com.zallatix.live.dto

data class RoomSubHostResp(
    val maxNum: Int,
    val list: List<AdminMember>?,
    val num: Int
)

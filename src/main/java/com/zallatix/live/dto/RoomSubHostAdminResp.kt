/*
 * Carries one page of AdminMember entries along with that page number.
 */
package com.zallatix.live.dto

data class RoomSubHostAdminResp(
    val list: List<AdminMember>,
    val page: Int
)

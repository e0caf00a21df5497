/*
 * Bundles a custom message, room id and member; only isAllGift is non-null.
 */
package com.zallatix.live.dto

data class SocketCustomMessageBean(
    val custom: CustomMessageBean?,
    val room_id: String?,
    val member: SocketMemberBean?,
    val isAllGift: Int
)

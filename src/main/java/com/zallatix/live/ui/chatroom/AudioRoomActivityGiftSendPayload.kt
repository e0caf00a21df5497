/*
 * Bundles a chosen gift, its count and the recipients' uid list.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.dto.GiftMenuItem

internal data class GiftSendPayload(
    val gift: GiftMenuItem,
    val count: Int,
    val targetUidList: List<Any?>?,
)

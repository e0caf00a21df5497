/*
 * Waits eight seconds, then calls finishTreasureBoxRewardDelay.
 */
package com.zallatix.live.ui.chatroom

import kotlinx.coroutines.delay

internal suspend fun AudioRoomActivity.startTreasureBoxRewardFallback() {
    delay(8_000L)
    finishTreasureBoxRewardDelay()
}

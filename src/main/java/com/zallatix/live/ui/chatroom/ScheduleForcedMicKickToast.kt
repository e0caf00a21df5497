/*
 * Waits 350 ms, then shows the removed-from-seat toast only if the pending position still equals
 * position, and clears it. The job reference is cleared either way.
 */
package com.zallatix.live.ui.chatroom

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools

import kotlinx.coroutines.delay

suspend fun AudioRoomActivity.scheduleForcedMicKickToast(position: Int) {
    delay(350L)
    val p = pendingForcedMicToastPosition
    if (p != null && p == position) {
        ToastTools.show(getString(R.string.removed_from_seat_tip))
        pendingForcedMicToastPosition = null
    }
    pendingForcedMicToastJob = null
}

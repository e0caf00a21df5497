package com.zallatix.live.ui

import com.zallatix.live.manager.RoomMessageViewBean

/**
 * State of the minimized room: the room screen sets it when it is minimized, and MainActivity shows
 * or hides the mini room bar through [onMiniStatusChange].
 */
object MiniRoomState {
    var isMini = false

    /** Chat panel snapshot taken when the room was minimized, restored when it opens again. */
    var roomMessageCache: RoomMessageViewBean? = null

    var onMiniStatusChange: ((Boolean) -> Unit)? = null

    fun setMinimizeStatus(isMini: Boolean) {
        this.isMini = isMini
        onMiniStatusChange?.invoke(isMini)
    }
}

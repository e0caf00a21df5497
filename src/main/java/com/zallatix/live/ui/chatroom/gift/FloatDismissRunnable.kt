package com.zallatix.live.ui.chatroom.gift

import android.view.ViewGroup

/**
 * Posted by RoomFloatAniView.comboEndAnim 2120 ms after the count caught up: ends the row's display.
 * Removing the row detaches it, and onDetachedFromWindow clears its handlers.
 */
class FloatDismissRunnable(private val view: RoomFloatAniView) : Runnable {
    override fun run() {
        if (!view.canRunGiftAnimation()) return
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

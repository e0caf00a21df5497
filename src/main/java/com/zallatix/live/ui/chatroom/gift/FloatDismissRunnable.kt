package com.zallatix.live.ui.chatroom.gift

import android.view.ViewGroup
import com.zallatix.live.ui.chatroom.views.GiftComboAnimationView

/**
 * Posted by RoomFloatAniView.comboEndAnim 2120 ms after the count caught up: ends the row's display
 * and serves the combo queue again. Removing the row detaches it, and onDetachedFromWindow clears its handlers.
 */
class FloatDismissRunnable(private val view: RoomFloatAniView) : Runnable {
    override fun run() {
        if (!view.canRunGiftAnimation()) return
        val parent = view.parent as? ViewGroup ?: return
        parent.removeView(view)
        // The row's place is free: the next queued gift starts (llCombo sits in GiftComboAnimationView's root).
        (parent.parent?.parent as? GiftComboAnimationView)?.giftControl?.showGift()
    }
}

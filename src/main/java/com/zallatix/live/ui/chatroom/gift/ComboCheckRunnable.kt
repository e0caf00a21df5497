package com.zallatix.live.ui.chatroom.gift

import android.os.Message

/**
 * Posted by RoomFloatAniView.comboEndAnim every 299 ms while a row waits to end: a gift counted in
 * the meantime advances the combo (message 1002, which also cancels the pending end timers).
 */
class ComboCheckRunnable(private val view: RoomFloatAniView) : Runnable {
    override fun run() {
        if (!view.canRunGiftAnimation()) return
        if (view.getGiftCount() > view.combo) {
            view.handleMessage(Message.obtain(null, 1002))
        } else {
            view.comboHandler?.postDelayed(this, 299)
        }
    }
}

package com.zallatix.live.ui.chat

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** Touch-слушатель списка — передаёт касания в детектор жестов, само событие не потребляет. */
class PrivateChatTouchListener(
    private val activity: PrivateChatActivity,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        (activity.rvGestureDetector as GestureDetector).onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the list still scrolls; the detector
        // only observes.
        return false
    }
}

/*
 * Runnable that puts one frame drawable on a mic animation ImageView, but only while the activity
 * still reports the animation for tagSnapshot as active on that view. Both classId branches do the
 * same thing, so a stale run leaves a reused view untouched.
 */
package com.zallatix.live.ui.chatroom

import android.graphics.drawable.Drawable
import android.widget.ImageView

class AudioRoomActivityMicAnimationTask(
    private val activity: AudioRoomActivity,
    private val view: ImageView,
    private val tagSnapshot: Any,
    private val drawable: Drawable,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                AudioRoomActivity.currentInstance
                if (activity.isMicGameAnimationActive(view, tagSnapshot)) {
                    view.setImageDrawable(drawable)
                }
            }
            else -> {
                AudioRoomActivity.currentInstance
                if (activity.isMicGameAnimationActive(view, tagSnapshot)) {
                    view.setImageDrawable(drawable)
                }
            }
        }
    }
}

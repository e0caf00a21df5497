/*
 * Runnable that hides and resets a mic animation ImageView when run, but only if the view still
 * belongs to the animation captured in tagSnapshot. Branch 1 checks the room UI and the tag
 * itself, and every other classId asks the activity whether the mic game animation is still
 * active.
 */
package com.zallatix.live.ui.chatroom

import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide

class AudioRoomActivityMicAnimationClear(
    private val activity: AudioRoomActivity,
    private val view: ImageView,
    private val tagSnapshot: Any,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                AudioRoomActivity.currentInstance
                if (activity.isMicGameAnimationActive(view, tagSnapshot)) {
                    activity.clearMicGameAnimation(view)
                    view.setImageDrawable(null)
                    view.isVisible = false
                }
            }
            1 -> {
                AudioRoomActivity.currentInstance
                // === compares identity, so a newer tag that happens to be equal still counts as a
                // different animation and is left alone.
                if (!activity.isRoomUiUnavailable() && view.tag === tagSnapshot) {
                    view.clearAnimation()
                    // Clearing the Glide request cancels any pending load into this view, so it
                    // cannot draw an image after being hidden.
                    Glide.with(view).clear(view)
                    view.setImageDrawable(null)
                    view.isVisible = false
                    // Nulling the tag frees the view, so a later run holding the old snapshot
                    // fails the identity check.
                    view.tag = null
                }
            }
            else -> {
                AudioRoomActivity.currentInstance
                if (activity.isMicGameAnimationActive(view, tagSnapshot)) {
                    activity.clearMicGameAnimation(view)
                    view.setImageDrawable(null)
                    view.isVisible = false
                }
            }
        }
    }
}

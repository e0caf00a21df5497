/*
 * Kicks the user off the mic, but only when the viewer may kick and the user is seated.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View

class KickFromMicAction(
    private val canKick: Boolean,
    private val onMic: Boolean,
    private val owner: RoomUserPopupView,
    private val uid: Long
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (canKick && onMic) {
            owner.kickUserFromMic(uid)
        }
    }
}

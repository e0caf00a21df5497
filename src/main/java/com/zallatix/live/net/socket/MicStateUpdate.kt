/*
 * Forwards a mic state value to the audio room activity, which must be the listener passed in or
 * the cast throws. Every kind takes the same path, so kind has no effect on the result.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.listener.ChatRoomEventListener

class MicStateUpdate(
    private val micState: Int,
    private val kind: Int
) : (ChatRoomEventListener) -> Unit {

    override fun invoke(listener: ChatRoomEventListener) {
        when (kind) {
            0 -> {
                (listener as AudioRoomActivity).onMicStateUpdate(micState)
            }
            1 -> {
                (listener as AudioRoomActivity).onMicStateUpdate(micState)
            }
            2 -> {
                (listener as AudioRoomActivity).onMicStateUpdate(micState)
            }
            else -> {
                (listener as AudioRoomActivity).onMicStateUpdate(micState)
            }
        }
    }
}

/*
 * Queues a floating gift message on the audio room's float animation manager when invoked with the
 * room activity as listener. Both kind branches behave identically.
 */
package com.zallatix.live.net.socket

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.RoomFloatMessage
import com.zallatix.live.ui.listener.ChatRoomEventListener

class ShowGiftFloatAnim(
    private val message: RoomFloatMessage,
    private val kind: Int
) : (ChatRoomEventListener) -> Unit {

    override fun invoke(listener: ChatRoomEventListener) {
        when (kind) {
            0 -> {
                val audioRoomActivity = listener as AudioRoomActivity
                // SPUtils getBoolean returns false for a missing key, so floats stay off until
                // global_effect_gift_floating is saved as true. A null floatAniManager also skips
                // the queue.
                if (SPUtils.getInstance().getBoolean("global_effect_gift_floating")) {
                    audioRoomActivity.floatAniManager?.queue(message)
                }
            }

            else -> {
                val audioRoomActivity = listener as AudioRoomActivity
                if (SPUtils.getInstance().getBoolean("global_effect_gift_floating")) {
                    audioRoomActivity.floatAniManager?.queue(message)
                }
            }
        }
    }
}

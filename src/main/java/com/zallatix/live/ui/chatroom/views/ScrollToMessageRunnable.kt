package com.zallatix.live.ui.chatroom.views

import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogAudioRoomChatPopupBinding

/**
 * One Runnable whose work is chosen by classId (only 0, the message scroll, is the app's); owner,
 * extra and payload are cast per branch, so a mismatched set throws ClassCastException when run.
 */
class ScrollToMessageRunnable(
    val owner: Any,
    val extra: Any,
    val count: Int,
    val payload: Any,
    val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // Scroll the message list to the message with the given id, if it is present
                val view = owner as AudioRoomChatPopupView
                val msgId = payload as String?
                val position = view.messageAdapter?.items?.indexOfFirst { it.msgId == msgId } ?: -1
                if (position >= 0) {
                    val manager = (extra as DialogAudioRoomChatPopupBinding).rvMessage.layoutManager as? LinearLayoutManager
                    // count is the pixel offset from the top; with a non-linear layout manager the
                    // list stays where it is.
                    manager?.scrollToPositionWithOffset(position, count)
                }
            }
        }
    }
}

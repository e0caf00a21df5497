/*
 * Sends the chat message when Enter is released and consumes that event; other keys and Enter
 * presses return false for default handling.
 */
package com.zallatix.live.ui.chatroom

import android.view.KeyEvent
import android.view.View

class ChatInputEnterKeyListener(private val activity: AudioRoomActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
            activity.sendChatMessage()
            return true
        }
        return false
    }
}

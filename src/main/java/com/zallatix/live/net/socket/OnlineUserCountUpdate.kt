/*
 * Applies an online user count to the audio room only when its timestamp is not older than the
 * last one shown and RoomDataManager accepts it. It then stores that timestamp and displays the
 * count, showing negatives as 0.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.listener.ChatRoomEventListener

class OnlineUserCountUpdate(private val count: Int, private val ts: Long) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val chatRoomEventListener = input as ChatRoomEventListener
        val chatRoomEventListener1 = chatRoomEventListener as AudioRoomActivity
        val onlineUserTs = chatRoomEventListener1.onlineUserCurrent
        // Equal timestamps pass this check, so a repeat at the same ts still reaches
        // RoomDataManager.
        if (ts >= onlineUserTs) {
            val accepted = RoomDataManager.updateOnlineUserCount(count, ts)
            if (accepted) {
                chatRoomEventListener1.onlineUserCurrent = ts
                chatRoomEventListener1.vb.tvOnlineUSerCount.text = if (count < 0) "0" else count.toString()
            }
        }
        return Unit
    }
}

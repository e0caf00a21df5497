package com.zallatix.live.net.socket

import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.listener.ChatRoomEventListener

class AppWebsocketMsgMnLambda11(private val micPosition: Int, private val ts: Long) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val chatRoomEventListener = input as ChatRoomEventListener
        val chatRoomEventListener1 = chatRoomEventListener as AudioRoomActivity
        val onlineUserTs = chatRoomEventListener1.onlineUserCurrent
        // Messages with an older timestamp are ignored, so a late message cannot overwrite a newer
        // count. Equal timestamps still apply.
        if (ts >= onlineUserTs) {
            val users = RoomDataManager.updateOnlineUserCount(micPosition, ts)
            if (users) {
                chatRoomEventListener1.onlineUserCurrent = ts
                // The label changes only when RoomDataManager accepts the update. Negative counts
                // are shown as 0.
                chatRoomEventListener1.vb.tvOnlineUSerCount.text = if (micPosition < 0) "0" else micPosition.toString()
            }
        }
        return Unit
    }
}

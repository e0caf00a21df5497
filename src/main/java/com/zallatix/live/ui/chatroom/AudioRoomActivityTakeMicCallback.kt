/*
 * A socket send callback: when the earlier send succeeds, it asks the server to seat the current
 * user at the given mic position, passing on isInvited. On error it shows the error message as a
 * toast.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.SocketUpMicReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.socket.AppWebsocketClient

class AudioRoomActivityTakeMicCallback(
    private val activity: AudioRoomActivity,
    private val position: Int,
    private val isInvited: Int?
) : AppWebsocketClient.SocketSendCallback() {
    
    /**
     * The message text is ignored, and the room id is read from the activity when the call runs.
     */
    override fun onSuccess(message: String) {
        AppWebsocketClient.upMic(
            SocketUpMicReq(
                activity.mRoomId, position,
                AuthManager.getUserId(),
                isInvited
            )
        )
    }
    
    override fun onError(code: Int, message: String?) {
        ToastTools.show(message)
    }
}

package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.socket.AppWebsocketClient

private class SendDiceMessageCallback(
    private val activity: AudioRoomActivity,
    private val now: Long,
    private val classId: Int
) : AppWebsocketClient.SocketSendCallback() {

    /**
     * This constructor sets classId to 2, so both callbacks take their else branches.
     */
    constructor(
        now: Long, activity: AudioRoomActivity
    ) : this(activity, now, 2)

    override fun onError(code: Int, message: String) {
        when (classId) {
            0 -> {
                ToastTools.show(message)
            }
            1 -> {
                ToastTools.show(message)
            }
            else ->{
                // When classId is not 0 or 1, now is compared as text with the current user id.
                if (now.toString() == AuthManager.getUserId())activity?.expectedSelfMicLeave = false
                ToastTools.show(message)
            }
        }
    }

    /**
     * Only classId 0 and 1 use now as a timestamp, stored on success.
     */
    override fun onSuccess(message: String) {
        when (classId) {
            0 -> {
                activity.lastSendDiceTime = now
            }
            1 -> {
                activity.lastSendGuessTime = now
            }
            else ->{}
        }
    }
}

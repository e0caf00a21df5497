package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.net.socket.AppWebsocketClient

/**
 * The answer to a dice (kind 0) or guess (kind 1) message: a sent one starts the 4.5 s throttle
 * from [sentAt]; a refused one shows the reason.
 */
class SendDiceMessageCallback(
    private val activity: AudioRoomActivity,
    private val sentAt: Long,
    private val kind: Int
) : AppWebsocketClient.SocketSendCallback() {
    override fun onSuccess(data: String) {
        if (kind == 0) activity.lastSendDiceTime = sentAt else activity.lastSendGuessTime = sentAt
    }

    override fun onError(code: Int, message: String) {
        ToastTools.show(message)
    }
}

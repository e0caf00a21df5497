/*
 * Websocket send callback: an error shows a toast with the server message, and success sends a
 * lockMic request that unlocks the mic of uid with the same lockType.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.UpMicLockCallback

internal class UpMicSocketCallback(
    private val uid: String,
    private val lockType: Int,
) : AppWebsocketClient.SocketSendCallback() {

    override fun onError(errorCode: Int, errorMessage: String?) {
        ToastTools.show(message = errorMessage)
    }

    override fun onSuccess(data: String?) {
        AppWebsocketClient.lockMic(
            uid = uid,
            isLock = false,
            lockType = lockType,
            socketSendCallback = UpMicLockCallback(),
        )
    }
}

/*
 * Rebuilds the IM websocket from scratch. Any existing manager is marked destroyed, has its
 * pending handler work cleared and its socket closed. Then the client's manager, login-once flag
 * and listener are reset before connecting with no delay.
 */
package com.zallatix.live.ui

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMSocketConnectListener
import com.zallatix.live.net.im.IMWebsocketManager
import kotlinx.coroutines.launch

/**
 * 初始化 IM的 Websocket 链接
 */
fun MainActivity.initIMSocket() {
    lifecycleScope.launch {
        // 关闭旧连接
        IMSocketClient.mSocketManager?.let { manager ->
            manager.isDestroy = true
            manager.status = IMWebsocketManager.StatusEnum.CLOSED
            manager.webSocketManagerHandler?.removeCallbacksAndMessages(null)
            manager.closeSocket()
        }
        IMSocketClient.mSocketManager = null
        IMSocketClient.hasLoggedInOnce = false
        IMSocketClient.connectListener = IMSocketConnectListener()
        IMSocketClient.connectSocket(0L)
    }
}

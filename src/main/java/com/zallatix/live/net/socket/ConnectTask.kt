package com.zallatix.live.net.socket

import java.net.URI
import java.util.concurrent.TimeUnit
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * Opens the manager's websocket on the calling (background) thread. Everything it learns goes to
 * the manager's handler: the open runs the connect listener, frames go through the message
 * listener (1005), a close is 1002 and a failed connect is 1003.
 */
class ConnectTask(private val manager: WebsocketManager) : Runnable {
    override fun run() {
        val handler = manager.webSocketManagerHandler
        try {
            val client = object : WebSocketClient(URI(manager.url)) {
                override fun onOpen(handshakedata: ServerHandshake?) {
                    handler.post {
                        manager.status = WebsocketManager.StatusEnum.CONNECTED
                        manager.mConnectListener?.onConnected(manager)
                    }
                }

                override fun onMessage(message: String?) {
                    if (message != null) {
                        manager.mMsgListener?.onMessage(message)
                    }
                }

                override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    handler.obtainMessage(1002, WebSocketErrorBean(code, reason, remote)).sendToTarget()
                }

                override fun onError(ex: Exception?) {
                    // A failed connect is reported by run(); a broken connection ends in onClose.
                }
            }
            manager.client = client
            // Waits up to 10 s for the handshake.
            if (!client.connectBlocking(10, TimeUnit.SECONDS)) {
                throw java.io.IOException("connect to ${manager.url} failed")
            }
        } catch (e: Exception) {
            handler.obtainMessage(1003, e).sendToTarget()
        }
    }
}

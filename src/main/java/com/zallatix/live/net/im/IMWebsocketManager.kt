package com.zallatix.live.net.im

import android.os.Looper
import com.zallatix.live.net.socket.WebSocketErrorBean
import com.zallatix.live.ui.chatroom.gift.GiftEffectLayout
import java.lang.ref.WeakReference
import java.net.URI
import java.util.concurrent.TimeUnit
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * Keeps one IM websocket connection; the IM twin of the room socket's WebsocketManager.
 */
class IMWebsocketManager {
    constructor(url: String, heartbeat: MemoryCacheService) {
        this.url = url
        this.heartbeat = heartbeat
        // Must be built on a thread with a Looper, or myLooper() is null and this throws.
        webSocketManagerHandler = GiftEffectLayout.EffectHandler(Looper.myLooper()!!, 1)
        status = StatusEnum.UNCONNECTED
        // The handler keeps only a weak reference, so it does not keep this manager alive.
        webSocketManagerHandler.giftEffectViewLayoutWeakReference = WeakReference<Any>(this)
    }

    /**
     * 消息接收监听
     */
    var mMsgListener: IMSocketMessageListener? = null
    var client: WebSocketClient? = null
    var mConnectListener: IMSocketConnectListener? = null
    val url: String
    var status = StatusEnum.UNCONNECTED
    var isDestroy = false
    val webSocketManagerHandler: GiftEffectLayout.EffectHandler

    /**
     * 连接回调
     */
    val connectRunnable: Runnable = Runnable {
        // Repeated posts while a connect is running do not start a second connect thread.
        if (status != StatusEnum.CONNECTING) {
            status = StatusEnum.CONNECTING
            Thread(IMConnectTask(this)).start()
        }
    }

    private val heartbeat: MemoryCacheService
    private var isHeartbeatStarted = false

    /**
     * Starts the 5 s heartbeat once per manager; later calls do nothing.
     */
    fun startHeartbeat() {
        if (!isHeartbeatStarted) {
            isHeartbeatStarted = true
            webSocketManagerHandler.post(heartbeat)
        }
    }

    fun closeSocket() {
        try {
            // Code 1006 marks an abnormal closure; any failure while closing is ignored.
            client?.closeConnection(1006, "manual_close")
        } catch (e: Exception) {
            // closing is best effort
        }
    }

    enum class StatusEnum {
        /**
         * 未连接
         */
        UNCONNECTED,

        /**
         * 连接中
         */
        CONNECTING,

        /**
         * 已连接
         */
        CONNECTED,

        /**
         * 已关闭
         */
        CLOSED
    }
}

/**
 * Opens the IM websocket on the calling (background) thread and reports to the manager's handler:
 * the open runs the connect listener, frames go through the message listener (1005), a close is
 * 1002 and a failed connect is 1003.
 */
private class IMConnectTask(private val manager: IMWebsocketManager) : Runnable {
    override fun run() {
        val handler = manager.webSocketManagerHandler
        try {
            val client = object : WebSocketClient(URI(manager.url)) {
                override fun onOpen(handshakedata: ServerHandshake?) {
                    handler.post {
                        manager.status = IMWebsocketManager.StatusEnum.CONNECTED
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

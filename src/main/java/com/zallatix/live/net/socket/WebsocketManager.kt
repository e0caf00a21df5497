/*
 * Tracks one websocket client's state through StatusEnum and drives it with Runnables posted on an
 * EffectHandler bound to the constructing thread's Looper. connectRunnable sets status to
 * CONNECTING and starts a ConnectTask on a new thread. heartbeatRunnable reposts itself every 5 s
 * until isDestroy is set, sending a loop request while connected. send writes text only when the
 * client exists, status is CONNECTED and the socket is open, and reports each refusal through
 * errorListener.
 */
package com.zallatix.live.net.socket

import android.os.Looper
import android.os.Message
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.ui.chatroom.gift.GiftEffectLayout
import java.lang.ref.WeakReference
import org.java_websocket.client.WebSocketClient

/**
 * Keeps one websocket connection: connecting, heartbeat and sending.
 */
class WebsocketManager {
    constructor(url: String) {
        this.url = url
        // Looper.myLooper()!! throws on a thread without a Looper, so the manager must be
        // constructed on a Looper thread.
        webSocketManagerHandler = GiftEffectLayout.EffectHandler(Looper.myLooper()!!, 2)
        status = StatusEnum.UNCONNECTED
        // The handler keeps this manager only through a WeakReference.
        webSocketManagerHandler!!.giftEffectViewLayoutWeakReference =
            WeakReference<Any>(this)
    }


    /**
     * 消息接收监听
     */
    var mMsgListener: RoomSocketMessageListener? = null
    var client: WebSocketClient? = null
    var mConnectListener: RoomSocketConnectListener? = null
    val url: String
    var status = StatusEnum.UNCONNECTED
    var isDestroy = false
    val webSocketManagerHandler: GiftEffectLayout.EffectHandler
    private var isHeartbeatStarted = false


    /**
     * 连接回调
     */
    val connectRunnable: Runnable = object : Runnable {
        override fun run() {
            // The CONNECTING guard keeps a repeated post of connectRunnable from starting a second
            // connect thread.
            if (status != StatusEnum.CONNECTING) {
                status = StatusEnum.CONNECTING
                Thread(ConnectTask(this@WebsocketManager)).start()

            }
        }
    }

    fun closeSocket() {
        try {
            // Exceptions from closing are swallowed, and status is not changed here.
            client?.closeConnection(1006, "manual_close")
        } catch (e: Exception) {
            // closing is best effort
        }
    }

    /**
     * 心跳回调
     */
    private val heartbeatRunnable: Runnable = Runnable {
        if (!isDestroy) {
            // The check reads AppWebsocketClient.mSocketManager's client and status, which need
            // not be this instance.
            AppWebsocketClient.mSocketManager?.run {
                if (client != null && status == StatusEnum.CONNECTED) {
                    AppWebsocketClient.send(BaseSocketReq<Any?>("loop", null), UpMicCallback(1))
                }
            }
            webSocketManagerHandler?.postDelayed(heartbeatRunnable,5000)
        }
    }

    /**
     * Starts the 5 s heartbeat once per manager; later calls do nothing.
     */
    fun startHeartbeat() {
        if (!isHeartbeatStarted) {
            isHeartbeatStarted = true
            webSocketManagerHandler.post(heartbeatRunnable)
        }
    }

    /**
     * 发送消息
     */
    fun send(data: String, what: Int?, errorListener: (String?) -> Unit) {
        if (client == null || status != StatusEnum.CONNECTED) {
            errorListener.invoke("Client is disconnected, try to reconnect")
            return
        }

        if (data.isEmpty()) {
            errorListener.invoke("client_is_not_open")
            return

        }
        if (!client!!.isOpen) {
            errorListener.invoke("client_is_not_open")
            return
        }else{
            try {
                client?.send(data)
            } catch (e: Exception) {
                errorListener.invoke(e.message)
                return
            }
        }

        // After a successful write, a Message with what 1001 and the caller's what as obj is
        // scheduled 10 000 ms later.
        webSocketManagerHandler?.run {
            val msg = Message()
            msg.what = 1001
            msg.obj = what
            sendMessageDelayed(msg, 1000 * 10.toLong())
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

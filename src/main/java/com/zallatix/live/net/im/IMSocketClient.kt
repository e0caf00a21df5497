/*
 * Drives the IM websocket. connectSocket discards any current IMWebsocketManager and builds a
 * fresh one whose connect is posted on its handler. send serialises a request and, with delayFail,
 * stores its callback in callbackMap under callbackId and queues a timeout message on that
 * handler. handlePushMessage routes server pushes by cmd. connectListener must be set before
 * connectSocket, and send fails with code -1 unless a manager exists, reports CONNECTED and has an
 * open client.
 */
package com.zallatix.live.net.im

import android.os.Message

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BaseIMReq
import com.zallatix.live.dto.BaseIMResp
import com.zallatix.live.dto.IMChatMsgNotifyData
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.ApiUrl

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

object IMSocketClient {

    /**
     * Copy-on-write, so a listener may add or remove itself while handlePushMessage is iterating;
     * adding the same listener twice keeps one entry.
     */
    val listeners = CopyOnWriteArraySet<IMSocketClientListener>()

    var mSocketManager: IMWebsocketManager? = null
    /**
     * Holds callbacks sent with delayFail, keyed by callbackId; send itself removes an entry only
     * when sending the frame throws.
     */
    val callbackMap = ConcurrentHashMap<Int, SocketSendCallback>()
    /**
     * lateinit: reading it in connectSocket before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectListener: IMSocketConnectListener

    fun connectSocket(delay: Long) {
        // The old manager is marked destroyed and CLOSED, and its queued handler messages,
        // including a pending connect or timeout, are dropped before its socket closes.
        if (mSocketManager != null) {
            mSocketManager?.apply {
                isDestroy = true
                status = IMWebsocketManager.StatusEnum.CLOSED
                webSocketManagerHandler?.removeCallbacksAndMessages(null)
                closeSocket()
            }
            mSocketManager = null
        }

        // The cache service needs the manager before the manager exists, so it gets a holder whose
        // element is filled in once construction finishes.
        val managerRef = Ref.ObjectRef<IMWebsocketManager>()
        val mWebSocket = IMWebsocketManager(ApiUrl.baseIMUrl, MemoryCacheService(managerRef, 29)).apply {
            managerRef.element = this
            this@IMSocketClient.mSocketManager = this
        }
        mWebSocket.mMsgListener = IMSocketMessageListener(mWebSocket)
        val listener = connectListener
        mWebSocket.apply {
            // With no handler, or a status of CONNECTING, nothing is scheduled and connectListener
            // is not attached.
            val handler = webSocketManagerHandler
            // 正在连接中时不重新发起连接
            if (handler != null && status != IMWebsocketManager.StatusEnum.CONNECTING) {
                closeSocket()
                mConnectListener = listener
                handler.postDelayed(connectRunnable, delay)
            }
        }
    }

    fun handlePushMessage(resp: BaseIMResp<*>) {
        when (resp.cmd) {
            "chatMsgNotify" -> {
                (AppJsonTools.parseJson(
                    IMChatMsgNotifyData::class.java,
                    AppJsonTools.toJsonString(resp.msg_data)
                ))?.apply {
                    // msg_data is re-serialised and parsed into IMChatMsgNotifyData; a null parse
                    // result reaches no listener, otherwise every listener gets the same instance.
                    listeners.forEach {
                        it.onAddNewMessage(this)
                    }
                }
            }

            "kick" -> {
                // A kick while logged out does nothing; otherwise a toast is shown and forceLogout
                // runs on the main dispatcher in a new scope.
                if (AuthManager.isLogin()) {
                    ToastTools.show(StringUtils.getString(R.string.login_expired_please_login_again))
                    CoroutineScope(Dispatchers.Main).launch {
                        AuthManager.forceLogout(Utils.getApp(), "")
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 是否已经登录成功过一次
     */
    var hasLoggedInOnce = false

    /**
     * Each instance takes its id at construction, so a request sent with delayFail carries that id
     * as req_id.
     */
    abstract class SocketSendCallback {
        abstract fun onSuccess(data: String)
        abstract fun onError(errCode: Int, errMsg: String?)

        companion object {
            var cacheCallbackId = 0
        }

        /**
         * Ids come from a shared counter incremented under a lock. The first callback gets 1.
         */
        var callbackId = synchronized(SocketSendCallback::class.java) { ++cacheCallbackId }

        /**
         * An id equal to Integer.MAX_VALUE is replaced with 0; the shared counter itself keeps
         * counting.
         */
        init {
            if (callbackId >= Integer.MAX_VALUE) {
                callbackId = 0
            }
        }
    }

    /**
     * 客户端发送请求
     */
    fun send(req: BaseIMReq<*>, callback: SocketSendCallback, delayFail: Boolean) {
        // Without delayFail the callback is never stored and no timeout is queued; the method
        // returns right after sending, so only errors raised before or during the send reach it.
        if (delayFail) {
            req.req_id = callback.callbackId
        }
        if (mSocketManager == null) {
            callback.onError(-1, "iM init fail")
            return
        }
        val data = AppJsonTools.toJsonString(req)
        mSocketManager?.apply {
            val callbackId = callback.callbackId
            if (client != null && status == IMWebsocketManager.StatusEnum.CONNECTED) {
                if (data.isEmpty()) {
                    callback.onError(-1, "client_is_not_open")
                    return
                }
                if (!client!!.isOpen) {
                    callback.onError(-1, "client_is_not_open")
                    return
                }
                // Registered only once the frame goes out, so an error reported here is not
                // reported again by a later 1002 that fails every waiting callback.
                if (delayFail) {
                    callbackMap[callbackId] = callback
                }
                try {
                    if (!data.contains("ping")) {
                        "IM_Start_to_send $data"
                    }
                    client?.send(data)
                    if (!delayFail) {
                        return
                    }
                } catch (e: Exception) {
                    e.message
                    callbackMap.remove(callbackId)
                    callback.onError(-1, e.message)
                    return
                }
                // 超时未收到回复时由 handler 处理
                webSocketManagerHandler?.sendMessageDelayed(Message().apply {
                    what = 1001
                    obj = callbackId
                }, 10000L)
            } else {
                callback.onError(-1, "client is not connect")
            }
        }
    }

    /**
     * 上报消息已收到
     */
    fun reportChatMsgReceived(chatId: String, msgSeq: Long, onSuccess: (JSONObject?) -> Unit) {
        // Nothing is sent for an empty chatId or a msgSeq of zero or below; errors are ignored,
        // and onSuccess gets the reply's msg_data object, or null when the reply has none.
        if (chatId.isEmpty() || msgSeq <= 0) {
            return
        }
        val map = HashMap<String, Any?>()
        map["chat_id"] = chatId
        map["msg_seq"] = msgSeq
        send(
            BaseIMReq("reportChatMsgReceived", map), object : SocketSendCallback() {
                override fun onSuccess(data: String) {
                    onSuccess.invoke(JSONObject(data).optJSONObject("msg_data"))
                }

                override fun onError(errCode: Int, errMsg: String?) {
                }
            }, true
        )
    }

    /**
     * 发送 聊天消息
     * @param msgContent 消息内容
     */
    fun sendChatMsg(toUid: Long, chatId: String, chatType: Int, msgContent: String?, callback: SocketSendCallback) {
        // The text is nested under msg_content, and the whole message under msg; chat_id is left
        // out when empty. delayFail is always true, so the callback is registered and a timeout
        // queued once the frame goes out.
        val msg = HashMap<String, Any?>()
        msg["to_uid"] = toUid
        if (chatId.isNotEmpty()) {
            msg["chat_id"] = chatId
        }
        msg["chat_type"] = chatType
        msg["msg_type"] = 1
        msg["content_type"] = 1
        val msgContentReqData = HashMap<String, Any?>()
        msgContentReqData["text"] = msgContent
        msg["msg_content"] = msgContentReqData
        val msgReq = HashMap<String, Any?>()
        msgReq["msg"] = msg
        send(BaseIMReq("sendChatMsg", msgReq), callback, true)
    }
}

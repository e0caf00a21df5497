/*
 * Holds one shared websocket manager and sends JSON requests through it, matching each reply to
 * its callback by a numeric id. init builds a login request from the auth data and connects. send
 * stamps each request with its callback's id and registers the callback in callbackMap. When the
 * socket is not connected, send defers the request behind a login through SendCallback. The room
 * and mic helpers only wrap a payload in BaseSocketReq with an action name and call send, and init
 * must run before send reaches the not-connected path, since connectListener is lateinit.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.BaseSocketResp
import com.zallatix.live.dto.SocketEnterRoomReq
import com.zallatix.live.dto.SocketInviteMicReq
import com.zallatix.live.dto.SocketLeaveMicReq
import com.zallatix.live.dto.SocketLoginReq
import com.zallatix.live.dto.SocketUpMicReq
import com.zallatix.live.dto.SocketUpdateMicReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ApiUrl
import java.util.concurrent.ConcurrentHashMap

object AppWebsocketClient {
    var mSocketManager: WebsocketManager? = null

    val defaultResp = BaseSocketResp<Unit, Any?>(0, "", null, null);

    /**
     * Base for reply handlers; each instance takes its id when it is constructed, so the id a
     * request carries is fixed before the request is sent.
     */
    abstract class SocketSendCallback {
        companion object {
            var cacheCallbackId = 0;
        }
        var callbackId: Int

        init {
            // The counter is shared by every subclass and incremented under the class lock, so
            // instances built on different threads get distinct ids, starting at 1, then 2.
            callbackId = synchronized(SocketSendCallback::class.java) { ++cacheCallbackId };
            // When the counter reaches Int.MAX_VALUE, that instance gets id 0 instead.
            if (callbackId >= Int.MAX_VALUE) {
                callbackId = 0
            }
        }

        abstract fun onError(code: Int, message: String);
        abstract fun onSuccess(data: String);
    }

    /**
     * Pending callbacks keyed by id; a second callback with the same id replaces the first.
     */
    val callbackMap = ConcurrentHashMap<Int, SocketSendCallback>();

    var isFirstInit = false;

    /**
     * The login request takes uid and token as they are at call time, and the optional callback is
     * handed to the connect listener.
     */
    fun init(callback: SocketSendCallback?) {
        val sendData = SocketLoginReq(uid = AuthManager.userId, token = AuthManager.accessToken);
        connectListener = RoomSocketConnectListener(sendData, callback);
        connectSocket(0)
    }

    /**
     * Replaces any existing manager with a fresh one for ApiUrl.baseSocketUrl and schedules its
     * connect after delay milliseconds. The current connectListener is reused, so its waiting
     * requests and login payload carry over to the new manager.
     */
    fun connectSocket(delay: Long) {
        // 重复连接时
        // 销毁旧Socket
        if (mSocketManager != null) {
            mSocketManager?.let {
                // Clearing the old manager's handler queue drops any connect still posted to it
                // before the socket is closed.
                it.isDestroy = true;
                it.status = WebsocketManager.StatusEnum.CLOSED;
                it.webSocketManagerHandler?.removeCallbacksAndMessages(null)
                it.closeSocket()
                mSocketManager = null;
            };
        }
        val url = ApiUrl.baseSocketUrl
        val t = WebsocketManager(url)
        mSocketManager = t;
        val messageListener = RoomSocketMessageListener(t)
        t.mMsgListener = messageListener;
        val listener = connectListener
        // 发起连接
        val webManagerHandler = t.webSocketManagerHandler;
        if (webManagerHandler != null) {
            // A fresh manager is connected only when its handler exists and it is not already
            // connecting; with delay 0, as from init, the connect is posted at once.
            if (t.status != WebsocketManager.StatusEnum.CONNECTING) {
                t.closeSocket();
                t.mConnectListener = listener
                webManagerHandler.postDelayed(t.connectRunnable, delay)
            }
        }
    }

    lateinit var connectListener: RoomSocketConnectListener

    /**
     * Sends enterRoom for the current room only when a room id and a user id are both present; on
     * success, function receives the room id and the reply text.
     */
    fun enterRoomAgain(function: (String, String) -> Unit) {
        val uid = AuthManager.longUserId
        val roomId = RoomDataManager.roomId;
        if (roomId.isNotEmpty() && uid != null) {
            val sendData = SocketEnterRoomReq(roomId, uid)
            val callback = SendCallback(1, function, roomId)
            send(BaseSocketReq("enterRoom", sendData), callback)
        }
    }

    /**
     * The id is stamped and the callback registered before any check, so a later reply can be
     * matched. Without a callback the request id is left unset and -1 is passed to the manager.
     */
    fun send(sendData: BaseSocketReq<*>, callback: SocketSendCallback?) {
        if (callback != null) {
            val callbackId = callback.callbackId;
            callbackMap[callbackId] = callback
            sendData.id = callbackId;
        }
        val manager = mSocketManager;
        // mSocketManager is set only in connectSocket, so null here means no connect was ever
        // started; the caller is told with code -1.
        if (manager == null) {
            if (callback != null) {
                callback.onError(-1, "SocketManager init fail")
            }
            return;
        }

        // When not connected, log in again and send this request from the login callback, keeping
        // the caller's callback id. While the manager's connect is still under way (not destroyed,
        // not closed), the request waits for that connect's login instead of starting another.
        if (manager.client == null || manager.status != WebsocketManager.StatusEnum.CONNECTED) {
            if (!manager.isDestroy && manager.status != WebsocketManager.StatusEnum.CLOSED) connectListener.waiting.add(SendCallback(0, sendData, callback))
            else init(SendCallback(0, sendData, callback));
            return;
        }
        val t = mSocketManager
        // Send failures reported by the manager reach the caller's onError with code -1, and with
        // an empty message when none is given.
        t?.send(AppJsonTools.toJsonString(sendData), callback?.callbackId ?: -1) { msg ->
            callback?.onError(-1, msg ?: "")
        }
    }


    fun adminBanChat(roomId: String, uid: String, isMute: Boolean, callback: SocketSendCallback?) {
        val sendData2 = mutableMapOf<String, Any>();
        sendData2["roomId"] = roomId;
        sendData2["uid"] = uid;
        // The flag is sent inverted as a number: isMute true sends 0, false sends 1.
        sendData2["isMute"] = if (isMute) 0 else 1;
        send(BaseSocketReq("muteUserChat", sendData2), callback)
    }

    /**
     * isMuted selects isAll (1 or 0) and the seat index is sent as a string; unLockMic builds the
     * same payload under unlockMic.
     */
    fun lockMic(roomId: String, isMuted: Boolean, micIndex: Int, callback: SocketSendCallback?) {
        send(
            BaseSocketReq(
                "lockMic", SocketUpdateMicReq(
                    roomId,
                    isAll = if (isMuted) 1 else 0,
                    positionStr = micIndex.toString()
                )
            ), callback
        )
    }
    fun unLockMic(roomId: String, isMuted: Boolean, micIndex: Int, callback: SocketSendCallback?) {
        send(
            BaseSocketReq(
                "unlockMic", SocketUpdateMicReq(
                    roomId,
                    isAll = if (isMuted) 1 else 0,
                    positionStr = micIndex.toString()
                )
            ), callback
        )
    }
    /**
     * Uses UpMicCallback with classId 0, so a failure shows a toast and a success runs no branch.
     */
    fun upMic(sendData: SocketUpMicReq) {
        send(BaseSocketReq("joinChannel", sendData), UpMicCallback(0))
    }

    fun downMic(sendData: SocketLeaveMicReq, callback: SocketSendCallback?) {
        send(BaseSocketReq("leaveChannel", sendData), callback)
    }

    fun sendInviteMic(roomId: String, uid: Long, pos: Int, callback: SocketSendCallback?) {
        send(BaseSocketReq("inviteMic", SocketInviteMicReq(roomId, uid, pos)), callback)
    }
}

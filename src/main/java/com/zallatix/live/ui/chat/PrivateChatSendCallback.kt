/*
 * A socket send callback whose behaviour is chosen by classId, which also fixes what target must
 * be. With 0 it expects a PrivateChatActivity and shows toasts on its UI thread. With 1 it expects
 * a Ref.ObjectRef holding an IMWebsocketManager and handles heartbeat errors. Any other value
 * expects a function that receives the parsed ReportChatMsgReceivedResp on success. A target of
 * the wrong type fails with ClassCastException at the cast.
 */
package com.zallatix.live.ui.chat

import com.blankj.utilcode.util.LogUtils
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BaseIMResp
import com.zallatix.live.dto.ReportChatMsgReceivedResp
import com.zallatix.live.dto.SendChatData
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMSocketClient.SocketSendCallback
import com.zallatix.live.net.im.IMWebsocketManager
import kotlin.jvm.internal.Ref

class PrivateChatSendCallback(private val target: Any, private val classId: Int) : SocketSendCallback() {

    private fun onErrorReportChatMsgReceived(code: Int, msg: String?) {
    }

    private fun onSuccessHeartbeatHandler(result: String?) {
    }

    override fun onError(code: Int, msg: String?) {
        when (classId) {
            0 -> {
                val act = (target as PrivateChatActivity)
                act.runOnUiThread {
                    ToastTools.show(msg)
                }
            }
            1 -> {
                LogUtils.e("IMSocketClient", "im_heartbeat_error, try to reconnect")
                val socketManager = (target as Ref.ObjectRef<*>).element as IMWebsocketManager?
                if (socketManager == null) {
                    return
                }
                // Reconnecting only when the failed manager is still the current
                // IMSocketClient.mSocketManager stops a stale heartbeat from closing a newer
                // socket.
                if (IMSocketClient.mSocketManager === socketManager) {
                    socketManager.closeSocket()
                    IMSocketClient.connectSocket(2500L)
                }
            }
            else -> {
            }
        }
    }

    override fun onSuccess(result: String) {
        when (classId) {
            0 -> {
                val baseIMResp = AppJsonTools.parseJson(BaseIMResp::class.java, result)
                val msgDataStr = AppJsonTools.toJsonString(baseIMResp?.msg_data)
                AppJsonTools.parseJson(SendChatData::class.java, msgDataStr)

                // UI更新到主线程
                val act = (target as PrivateChatActivity)
                act.runOnUiThread(object : Runnable {
                    override fun run() {
                        ToastTools.show("成功")
                    }
                })
            }
            1 -> {
            }
            else -> {
                // For other classIds the parsed report response, which the function type lets be
                // null, goes to target, and onError ignores these classIds.
                val reportResp = AppJsonTools.parseJson(ReportChatMsgReceivedResp::class.java, result)
                (target as (ReportChatMsgReceivedResp?) -> Unit)(reportResp)
            }
        }
    }
}

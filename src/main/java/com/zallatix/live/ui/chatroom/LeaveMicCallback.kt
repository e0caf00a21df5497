/*
 * Socket send callback for leaving a mic seat, where source picks the behaviour. Source 0 logs
 * both outcomes, and on error it also clears expectedSelfMicLeave and toasts the message. Any
 * other source reports an error through OperationFailedRunnable on the UI thread and refreshes the
 * mic button icon on success.
 */
package com.zallatix.live.ui.chatroom

import com.blankj.utilcode.util.LogUtils.dTag
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.net.socket.AppWebsocketClient

internal class LeaveMicCallback(
    val source: Int,
    private val activity: AudioRoomActivity
) : AppWebsocketClient.SocketSendCallback() {
    override fun onError(codeRes: Int, msg: String) {
        when(source){
            0->{
                activity.expectedSelfMicLeave = false
                dTag(activity.TAG, "leave_mic:${codeRes}, ${msg},")
                ToastTools.show(msg)
            }
            else -> {
                activity.runOnUiThread(OperationFailedRunnable(activity, msg))
            }
        }
    }

    override fun onSuccess(msg: String) {
        when(source){
            0->{
                dTag(activity.TAG, "leave_mic:${msg}")
            }
            else->{
                activity.runOnUiThread { activity.updateMicButtonIcon() }
            }
        }
    }
}

/*
 * Handles replies for three kinds of request, chosen by classId, and each branch casts sendData
 * and callback back to its own types. With 0 it wraps a request that was deferred behind login: on
 * success it sends the stored request under the original callback's id, and on failure it
 * schedules a reconnect and passes the error on. With 1 it reports a room re-entry to the given
 * function. Any other id updates an AudioRoomBlockListActivity after a request about one
 * RoomBlockUser.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.ui.chatroom.AudioRoomBlockListActivity
import com.fenvebex.stickman.fighting.squad.idle.master.R
import android.util.Log

class SendCallback(private val classId: Int, private val sendData: Any?, private val callback: Any?): AppWebsocketClient.SocketSendCallback() {
    override fun onError(code: Int, message: String) {
        when(classId) {
            0 -> {
                // The wrapped callback is null when the deferred request had none; the error is
                // then dropped after the reconnect is scheduled for 2500 ms.
                val sc = callback as AppWebsocketClient.SocketSendCallback?
                AppWebsocketClient.connectSocket(2500)
                sc?.onError(-1, message)
            }
            1 -> {
                Log.e("SendCallback", "re enter room error: $message")
            }
            else -> {
                // Here sendData must be the activity and callback the row item, or the casts throw
                // ClassCastException; the item leaves pendingRemove on either outcome.
                val activity = sendData as AudioRoomBlockListActivity;
                val item = callback as AudioRoomBlockListActivity.RoomBlockUser
                activity.pendingRemove.remove(item.uid)
                activity.loadingDialog?.dismiss()
                ToastTools.show(message)
            }
        }
    }

    override fun onSuccess(data: String) {
        when(classId) {
            0 -> {
                val sc = callback as AppWebsocketClient.SocketSendCallback?
                AppWebsocketClient.mSocketManager?.send(AppJsonTools.toJsonString(sendData as BaseSocketReq<*>), sc?.callbackId ?: -1) { msg ->
                    sc?.onError(-1, msg ?: "")
                }
            }
            1 -> {
                // The function and the room id come from enterRoomAgain, which passes them in this
                // order.
                val fn = sendData as ((String, String) -> Unit);
                val roomId = callback as String;
                fn(roomId, data)
            }
            else -> {
                val activity = sendData as AudioRoomBlockListActivity;
                val item = callback as AudioRoomBlockListActivity.RoomBlockUser
                activity.pendingRemove.remove(item.uid)
                activity.loadingDialog?.dismiss()
                // The row is removed from blockItems, and the list redrawn, only on success.
                activity.blockItems.removeAll { it.uid == item.uid }
                activity.refreshList()
                ToastTools.show(activity.getString(R.string.operation_successful))
            }
        }
    }
}

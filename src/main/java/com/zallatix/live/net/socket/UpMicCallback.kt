/*
 * Reacts to socket request results by classId. Every failure shows its message as a toast, except
 * classId 1, which closes the current socket and reconnects after 2500 ms. Successes are
 * dispatched to a separate handler for each id from 1 to 8, and classId 0, as used by upMic,
 * matches no success branch.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.common.tools.ToastTools

class UpMicCallback(private val classId: Int): AppWebsocketClient.SocketSendCallback() {
    override fun onError(code: Int, message: String) {
        when(classId) {
            0 -> ToastTools.show(message.toString());
            1 -> {
                // 重连
                AppWebsocketClient.mSocketManager?.closeSocket()
                AppWebsocketClient.connectSocket(2500)
            }
            2 -> ToastTools.show(message);
            3 -> ToastTools.show(message);
            4 -> ToastTools.show(message);
            5 -> ToastTools.show(message.toString());
            6 -> ToastTools.show(message.toString());
            else -> ToastTools.show(message);
        }
    }

    private fun onSuccessHeartbeat(data: String) {
    }

    private fun onSuccessUpMic(data: String) {
    }

    private fun onSuccessSendChatMessage(data: String) {
    }

    private fun onSuccessInitActions(data: String) {
    }

    private fun onSuccessHandleClickEmo(data: String) {
    }

    private fun onSuccessShowLockSeatConfirm(data: String) {
    }

    private fun onSuccessRemoveFromSeat(data: String) {
    }

    private fun onSuccessLockMicSeat(data: String) {
    }

    override fun onSuccess(data: String) {
        when(classId) {
            1 -> this.onSuccessHeartbeat(data);
            2 -> this.onSuccessUpMic(data);
            3 -> this.onSuccessSendChatMessage(data);
            4 -> this.onSuccessInitActions(data);
            5 -> this.onSuccessHandleClickEmo(data);
            6 -> this.onSuccessShowLockSeatConfirm(data);
            7 -> this.onSuccessRemoveFromSeat(data);
            8 -> this.onSuccessLockMicSeat(data);
        }
    }
}

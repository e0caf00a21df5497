/*
 * Handles the reply to an inviteMic socket send. A failure shows its message as a toast, and a
 * success starts that user's invite countdown in the popup.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.ui.chatroom.AudioRoomActivity

class InviteUserCallback(
    private val popupView: RoomOnlineUserPopupView,
    private val uid: Long,
    private val activity: AudioRoomActivity,
): AppWebsocketClient.SocketSendCallback() {
    override fun onError(code: Int, message: String) {
        activity.runOnUiThread { ToastTools.show(message.toString()) }
    }

    override fun onSuccess(response: String) {
        val map = popupView.inviteExpireAtMap
        val now = System.currentTimeMillis()
        // The expiry is stored as an absolute time, for example now + 200 × 1000 ms for a 200 s
        // countdown, and getRemainTime converts it back to seconds.
        map[uid] = now + popupView.inviteCountDownTime * 1000L

        activity.runOnUiThread {
            popupView.refreshList()
            popupView.ensureInviteTicker()
        }
    }
}

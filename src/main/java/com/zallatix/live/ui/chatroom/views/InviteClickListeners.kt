package com.zallatix.live.ui.chatroom.views

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.dto.SocketUpMicReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.ui.chatroom.AudioRoomActivity

/** Accept on the invite-to-seat dialog: closes it and takes seat pos as an invited user. */
class AcceptInviteClickListener(
    private val dialog: CustomDialog,
    private val activity: AudioRoomActivity,
    private val pos: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        AppWebsocketClient.upMic(SocketUpMicReq(activity.mRoomId, pos, AuthManager.getUserId(), 1))
    }
}

/** Reject on the invite-to-seat dialog: only closes it. */
class RejectInviteClickListener(private val dialog: CustomDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

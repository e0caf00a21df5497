package com.zallatix.live.ui.chatroom.views

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.net.socket.AppWebsocketClient

/** Reply of a room admin action sent over the socket: a success toast, or the server's message. */
class RoomAdminActionResult(private val context: Context) : AppWebsocketClient.SocketSendCallback() {
    override fun onSuccess(data: String) {
        ThreadUtils.runOnUiThread { ToastTools.show(context.getString(R.string.operation_successful)) }
    }

    override fun onError(code: Int, message: String) {
        ThreadUtils.runOnUiThread { ToastTools.show(message) }
    }
}

/*
 * Closes the user popup, then sends an admin chat-ban request for the user over the websocket.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.net.socket.AppWebsocketClient
import com.blankj.utilcode.util.Utils
import kotlin.jvm.internal.Ref

class AdminBanAction(
    private val owner: RoomUserPopupView,
    private val roomId: String,
    private val uid: Long,
    private val banned: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        owner.dismiss()
        // The ban flag is read from the shared ref when the action runs. Results go to a handler
        // that uses the popup's context, or the app context once the binding is gone.
        AppWebsocketClient.adminBanChat(
            roomId, uid.toString(), banned.element,
            RoomAdminActionResult(owner.binding?.root?.context ?: Utils.getApp())
        )
    }
}

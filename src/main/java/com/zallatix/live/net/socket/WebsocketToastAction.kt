/*
 * Shows toasts for two cases. Kind 0 warns the signed-in user with the ban chat tip when invoked
 * with a room listener. Any other kind shows a message on the sub-host add screen and redraws its
 * list.
 */
package com.zallatix.live.net.socket

import com.blankj.utilcode.util.StringUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.ui.chatroom.AudioRoomSubHostAddActivity
import com.zallatix.live.ui.listener.ChatRoomEventListener

class WebsocketToastAction(
    private val kind: Int,
    private val flag: Boolean,
    private val extra: Any?
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> invoke(event as ChatRoomEventListener)
            else -> {
                val message = event as String
                val activity = extra as AudioRoomSubHostAddActivity
                if (flag) {
                    // A true flag ends the pending load-more as failed before the toast, so the
                    // loading footer stops.
                    activity.vb.rslMain.finishLoadMore(false)
                }
                ToastTools.show(message)
                activity.refreshList()
            }
        }
    }

    private operator fun invoke(listener: ChatRoomEventListener) {
        // The tip appears only when extra equals the signed-in user id and flag is true. A null
        // extra never matches a non-null user id.
        if (AuthManager.getUserId() == extra as String? && flag) {
            ToastTools.show(StringUtils.getString(R.string.ban_chat_tip))
        }
    }
}

/*
 * Opens a full-size preview dialog when a picture in the room chat is tapped.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter

/** Tap on a room chat picture: opens the picture viewer (RankingInRoomOnBind kind 2). */
class PictureClickListener(
    private val panel: AudioRoomChatPanelAdapter,
    private val message: RoomChatMessageModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens unless the adapter's context is the room activity and the message
        // carries a picture url.
        val activity = panel.context as? AudioRoomActivity ?: return
        val url = message.pictureUrl ?: return
        CustomDialog.show(RankingInRoomOnBind<CustomDialog>(url, activity, R.layout.dialog_chat_picture_preview, 2))
    }
}

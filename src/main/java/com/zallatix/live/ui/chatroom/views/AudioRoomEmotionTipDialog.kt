package com.zallatix.live.ui.chatroom.views

import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R

/** The "Go to settings" link of an empty room-emotion tab: a tip pointing the owner to the room settings. */
object AudioRoomEmotionTipDialog {
    fun show(): MessageDialog = MessageDialog.show(
        StringUtils.getString(R.string.no_meme_yet),
        StringUtils.getString(R.string.head_to_settings),
        StringUtils.getString(R.string.confirm)
    )
}

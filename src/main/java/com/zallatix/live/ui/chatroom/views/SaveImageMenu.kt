package com.zallatix.live.ui.chatroom.views

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.showActionSheet

/** Long press on a chat picture: a one-item sheet whose "save" option saves the image (kind 0). */
fun AudioRoomActivity.showSaveImageMenu(url: String) {
    val save = getString(R.string.save)
    showActionSheet(this, arrayOf(save), ChatPicturePreviewDialogExternalSyntheticLambda0(save, this, url, 0))
}

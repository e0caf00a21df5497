package com.zallatix.live.ui.chatroom

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.ui.chatroom.views.ExitRoomPopupView
import java.lang.ref.SoftReference

/** What the leave-room popup acts on: minimize or leave [activity]. */
class ExitTipDialogListener(val activity: AudioRoomActivity)

/** Shows the minimize / leave popup for this room (room close button and Back). */
fun AudioRoomActivity.showExitTipDialog() {
    val popup = ExitRoomPopupView()
    popup.listenerRef = SoftReference(ExitTipDialogListener(this))
    popup.show(supportFragmentManager, "ExitRoomPopupView")
}

/** Back while the half-screen game shows: asks first; the confirm closes the game (AudioRoomActivityLambda10 k2). */
fun AudioRoomActivity.showExitGameDialog() {
    CustomDialog.show(
        ConfirmDialogOnBind("", getString(R.string.confirm_exit_text), false, { AudioRoomActivityLambda10(2, this)() }, R.layout.dialog_confirm)
    )
        .setMaskColor(getColor(R.color.color_black_60))
        .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
}

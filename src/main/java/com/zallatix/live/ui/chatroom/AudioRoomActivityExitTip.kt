package com.zallatix.live.ui.chatroom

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

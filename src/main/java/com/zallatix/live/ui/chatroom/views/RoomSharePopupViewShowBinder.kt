package com.zallatix.live.ui.chatroom.views

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Puts an already bound layout into a bottom dialog; the layout's owner wires it, so onBind does
 * nothing. kind only told apart the callers of the merged original.
 */
class RoomSharePopupViewShowBinder(private val kind: Int, view: View) : OnBindView<BottomDialog>(view) {
    override fun onBind(dialog: BottomDialog, v: View) {
    }
}

package com.zallatix.live.ui.chatroom

import android.view.View
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Custom view holder for the room's bottom sheets: the content [root] is built and wired by the
 * caller before the sheet is shown, so binding does nothing more. [classId] only names the sheet.
 */
class RoomShareCustomView<D : BaseDialog>(val classId: Int, root: View) : OnBindView<D>(root) {
    override fun onBind(dialog: D, v: View) {
    }
}

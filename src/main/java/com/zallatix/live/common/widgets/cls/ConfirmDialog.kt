package com.zallatix.live.common.widgets.cls

import android.app.Activity
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.kongzue.dialogx.dialogs.CustomDialog

/** Confirm dialogs built on [ConfirmDialogOnBind] over a dimmed DialogX CustomDialog. */
object ConfirmDialog {

    fun showInternal(title: String, content: String?, noCancel: Boolean, onConfirm: () -> Unit, layoutId: Int): CustomDialog =
        CustomDialog.show(ConfirmDialogOnBind(title, content, noCancel, onConfirm, layoutId))
            .setMaskColor(0x99000000.toInt())

    /** A title, a message, cancel and confirm; [onConfirm] runs after the dialog closes. */
    fun show(activity: Activity, title: String, content: String?, onConfirm: () -> Unit): CustomDialog =
        showInternal(title, content, false, onConfirm, R.layout.dialog_confirm)
}

package com.zallatix.live.ui

import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.ui.chat.TransferPopupViewShow

class MainActivityCheckSignIn(
    private val uid: Long,
    private val activity: MainActivity
) {
    suspend fun run() {
        // A failed lookup becomes null, so an error skips the dialog instead of reaching the
        // caller.
        val res = runCatching {
            Toaster.getDetail(uid)
        }.getOrNull()
        if (res?.hasSignedToday == false) {
            // The activity may finish while the lookup suspends, and a dialog must not be shown on
            // it then.
            if (activity.isFinishing || activity.isDestroyed) return
            CustomDialog.show(
                TransferPopupViewShow(
                    activity,
                    res,
                    SignInCallback(activity, uid),
                    R.layout.dialog_sign_in
                )
            ).also {
                it.maskColor = activity.getColor(R.color.color_black_60)
                it.refreshUI()
                // Back press and outside taps cannot dismiss it.
                it.setCancelable(false)
                it.dialogImplMode = 3
            }
        }
    }
}

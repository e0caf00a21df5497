/*
 * Fetches the user's sign-in detail and, only when today is unsigned, shows a non-cancelable
 * sign-in dialog; any fetch failure yields null and shows nothing.
 */
package com.zallatix.live.ui

import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R

suspend fun MainActivity.checkSignIn(uid: Long) {
    val res = runCatching {
        SignInApi.getDetail(uid)
    }.getOrNull()
    if (res?.hasSignedToday == false) {
        // The fetch suspends, so the activity may have closed meanwhile.
        if (isFinishing || isDestroyed) return
        CustomDialog.show(
            SignInDialogBinder(
                this,
                res,
                CheckSignInCallback(this, uid),
                R.layout.dialog_sign_in
            )
        ).also {
            it.maskColor = getColor(R.color.color_black_60)
            it.refreshUI()
            it.setCancelable(false)
            it.dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
        }
    }
}

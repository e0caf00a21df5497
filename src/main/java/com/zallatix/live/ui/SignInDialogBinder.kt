package com.zallatix.live.ui

import android.view.View
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.zallatix.live.common.widgets.cls.SignInButtonClickListener
import com.zallatix.live.common.widgets.cls.SignInPopupView
import com.zallatix.live.dto.SignInDetailResp

/**
 * Binds the daily sign-in dialog: renders the rewards, hands the sign button to onSign and closes
 * on the close text.
 */
class SignInDialogBinder(
    private val activity: MainActivity,
    private val resp: SignInDetailResp,
    private val onSign: (() -> Unit, () -> Unit, () -> Unit) -> Unit,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        SignInPopupView.render(activity, v, resp, false)
        v.findViewById<View>(R.id.btnSignIn)
            .setOnClickListener(SignInButtonClickListener(activity, onSign, dialog, v, resp))
        v.findViewById<View>(R.id.tvSignInClose).setOnClickListener { dialog.dismiss() }
    }
}

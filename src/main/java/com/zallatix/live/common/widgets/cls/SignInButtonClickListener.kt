/*
 * Handles a tap on the sign-in button. The button is disabled and relabelled as signing, then
 * onSign receives three callbacks in the order close, reward and error, and the caller invokes
 * whichever its result needs. The reward callback re-renders signView through
 * SignInPopupView.render with signedNow set to true, and the error callback restores the button so
 * the user can try again.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.dto.SignInDetailResp

internal class SignInButtonClickListener(
    private val signContext: Context,
    private val onSign: (() -> Unit, () -> Unit, () -> Unit) -> Unit,
    private val dialog: CustomDialog,
    private val signView: View,
    private val rewardData: SignInDetailResp,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val button = v as TextView
        // A disabled view gets no further clicks, so a second sign-in cannot start while one is
        // pending; only errorCallback re-enables the button.
        button.isEnabled = false
        button.text = signContext.getString(R.string.sign_in_signing)
        val closeCallback: () -> Unit = {
            dialog.dismiss()
        }
        // 签到成功后按已签到状态重新渲染
        val rewardCallback: () -> Unit = {
            SignInPopupView.render(signContext, signView, rewardData, true)
        }
        // 签到失败时恢复按钮
        val errorCallback: () -> Unit = {
            button.isEnabled = true
            button.text = signContext.getString(R.string.sign_in_now)
        }
        onSign(closeCallback, rewardCallback, errorCallback)
    }
}

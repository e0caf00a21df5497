package com.zallatix.live.ui

import androidx.lifecycle.lifecycleScope
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import kotlinx.coroutines.launch

/**
 * 登录检查回调
 *
 * @Description: 登录检查回调
 */
class CheckSignInCallback(private val activity: MainActivity, private val userId: Long) :
    Function3<() -> Unit, () -> Unit, () -> Unit, Unit> {
    /**
     * Receives the sign button's close, re-render and restore callbacks: success closes the dialog,
     * an already received reward re-renders it as signed, and a failure restores the button.
     */
    override fun invoke(
        close: () -> Unit,
        renderSigned: () -> Unit,
        restore: () -> Unit
    ) {
        // Launched in the activity's scope, so it is cancelled when the activity is destroyed.
        activity.lifecycleScope.launch {
            activity.receiveSignIn(
                userId,
                onSuccess = {
                    close()
                    ToastTools.show(activity.getString(R.string.sign_in_success))
                },
                onFailure = {
                    ToastTools.show(it)
                    restore()
                },
                onAlreadySigned = renderSigned
            )
        }
    }
}

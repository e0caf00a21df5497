package com.zallatix.live.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 登录检查回调
 *
 * @Description: 登录检查回调
 */
class CheckSignInCallback(private val activity: MainActivity, private val userId: Long) :
    Function3<(Any?) -> Unit, () -> Unit, (String) -> Unit, Unit> {
    /**
     * Passes the three callbacks to receiveSignIn unchanged.
     */
    override fun invoke(
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onException: (String) -> Unit
    ) {
        // Launched in the activity's scope, so it is cancelled when the activity is destroyed.
        activity.lifecycleScope.launch {
            receiveSignIn(userId, onSuccess, activity, onError, onException)
        }
    }
}

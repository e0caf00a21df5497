/*
 * Wraps logout as a no-argument function. Each call launches AuthManager.logout in the activity's
 * lifecycle scope, which cancels it once the activity is destroyed.
 */
package com.zallatix.live.ui.setting

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.manager.AuthManager
import kotlinx.coroutines.launch

class AppSettingActivityLogoutLambda(private val activity: AppSettingActivity) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            AuthManager.logout(activity)
        }
    }

}

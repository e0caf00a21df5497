/*
 * Logs out with empty params, then shows the login-expired toast. SplashActivity calls this when
 * the startup token request fails.
 */
package com.zallatix.live.ui.splash

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.AuthManager

suspend fun SplashActivity.logoutWithNotice() {
    AuthManager.logout(activity = this, "")
    ToastTools.show( getString(R.string.login_expired_please_login_again))
}

package com.zallatix.live.ui

import com.zallatix.live.manager.AuthManager

class MainActivityEventLogout(
    private val activity: MainActivity
) {
    suspend fun run() {
        // No runCatching here, so a logout failure reaches the caller.
        AuthManager.logout(activity, "")
    }
}

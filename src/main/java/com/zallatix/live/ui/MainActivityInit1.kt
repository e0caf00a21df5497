package com.zallatix.live.ui

import com.zallatix.live.AppApplicationCallback
import com.zallatix.live.manager.UserManager

class MainActivityInit1 {
    suspend fun run() {
        // Not wrapped in runCatching, so a failure reaches the caller.
        UserManager.getUserInfoFromNet(AppApplicationCallback(21))
    }
}

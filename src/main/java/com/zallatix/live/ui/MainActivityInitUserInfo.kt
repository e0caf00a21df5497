package com.zallatix.live.ui

import com.zallatix.live.manager.UserManager

suspend fun MainActivity.initUserInfo() {
    // Not wrapped in runCatching, so a failure reaches the caller. The result is only stored in
    // UserManager, so the callback does nothing.
    UserManager.getUserInfoFromNet { }
}

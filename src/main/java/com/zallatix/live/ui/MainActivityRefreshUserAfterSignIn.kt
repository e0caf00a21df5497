/*
 * Adds a MainActivity suspend extension that reloads user info from the network and ignores the
 * callback result.
 */
package com.zallatix.live.ui

import com.zallatix.live.manager.UserManager

/**
 * 登录成功后立即刷新一次用户信息。
 */
suspend fun MainActivity.refreshUserAfterSignIn() {
    UserManager.getUserInfoFromNet { }
}

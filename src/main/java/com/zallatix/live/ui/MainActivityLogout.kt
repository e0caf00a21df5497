/*
 * Logs out through AuthManager, with this activity as context.
 */
package com.zallatix.live.ui

import com.zallatix.live.manager.AuthManager

suspend fun MainActivity.logout() {
    AuthManager.logout(this, "")
}

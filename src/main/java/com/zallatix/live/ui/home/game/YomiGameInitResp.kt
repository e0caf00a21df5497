/*
 * Holds a game URL and the expiry of a platform auth code, both nullable.
 */
package com.zallatix.live.ui.home.game

import androidx.annotation.Keep

@Keep
data class YomiGameInitResp(
    val gameUrl: String?,
    val platAuthCodeExpiresAt: Long?,
)

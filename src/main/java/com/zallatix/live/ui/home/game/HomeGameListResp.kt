/*
 * Wraps the game list; list stays null when absent.
 */
package com.zallatix.live.ui.home.game

import androidx.annotation.Keep

@Keep
data class HomeGameListResp(
    val list: List<HomeGameItem>?,
)

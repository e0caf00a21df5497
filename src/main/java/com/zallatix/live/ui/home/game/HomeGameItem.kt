/*
 * One game entry with every field nullable; @Keep keeps shrinkers from renaming or removing the
 * class.
 */
package com.zallatix.live.ui.home.game

import androidx.annotation.Keep

@Keep
data class HomeGameItem(
    val gameId: Int?,
    val gameIcon: String?,
    val gameName: String?,
    val gameType: Int?,
    val ysGameFullScreenUrl: String?,
    val ysGameHalfScreenUrl: String?,
    val ysGameScreenRadio: Int?,
    val gameScreenRadio: Int?,
)

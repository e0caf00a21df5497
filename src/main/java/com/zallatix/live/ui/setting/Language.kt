/*
 * Holds one language choice: its code and two display labels.
 */
package com.zallatix.live.ui.setting

data class Language(
    val code: String,
    val displayName: String,
    val nativeName: String
)

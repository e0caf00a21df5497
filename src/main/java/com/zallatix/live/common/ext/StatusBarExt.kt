@file:JvmName("StatusBarExt")

package com.zallatix.live.common.ext

import android.app.Activity
import androidx.core.view.WindowCompat

/** Dark status bar icons when [lightBar] is true (for light screens), light icons otherwise. */
fun Activity.statusBarMode(lightBar: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightBar
}

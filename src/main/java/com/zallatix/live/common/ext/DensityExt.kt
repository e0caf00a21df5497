@file:JvmName("DensityExt")

package com.zallatix.live.common.ext

import com.blankj.utilcode.util.Utils

/** dp to px on the app's display density. */
fun Float.dip2px(): Int {
    val scale = Utils.getApp().resources.displayMetrics.density
    // The added 0.5 rounds positive results to nearest, for example 10 at density 2.75 gives
    // 27.5 + 0.5 = 28. Negative inputs are truncated toward zero.
    return (this * scale + 0.5f).toInt()
}

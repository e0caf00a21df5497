/*
 * Turns dp into pixels by the app's screen density, rounding half up: 10 at density 2.75 gives 28.
 */
@file:JvmName("DimenExt")

package com.zallatix.live.common.ext

import com.blankj.utilcode.util.Utils

fun Number.dip2px(): Int {
    val scale = Utils.getApp().getResources().getDisplayMetrics().density
    return (toFloat() * scale + 0.5f).toInt()
}

@JvmName("dip2pxOf")
fun dip2px(value: Number): Int = value.dip2px()

package com.zallatix.live.common.tools

/** Told when an animated webp starts and when it ends (0: not loaded, 1: played through). */
interface WebpPlayCallback {
    fun onPlayStart()

    fun onPlayEnd(code: Int)
}

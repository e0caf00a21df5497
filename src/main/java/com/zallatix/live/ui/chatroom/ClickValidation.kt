package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.ext.VIEW_CLICK_DELAY

/** One tap per VIEW_CLICK_DELAY across the screen: a tap sooner than that after the last valid one is not valid. */
object ClickValidation {
    private var lastValidAt = 0L

    fun isValid(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastValidAt < VIEW_CLICK_DELAY) return false
        lastValidAt = now
        return true
    }
}

/*
 * Adds a MainActivity suspend extension that hands the message-count refresh to
 * MessageCountManager.
 */
package com.zallatix.live.ui

import com.zallatix.live.manager.MessageCountManager

/**
 * 刷新消息数。
 */
suspend fun MainActivity.requestMessageCount() {
    MessageCountManager.refreshCount()
}

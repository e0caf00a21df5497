/*
 * Hands the whole refresh to MessageCountManager and gives nothing back to the caller.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.manager.MessageCountManager

/**
 * 刷新消息数量
 */
suspend fun AudioRoomActivity.requestMessageCount() {
    MessageCountManager.refreshCount()
}

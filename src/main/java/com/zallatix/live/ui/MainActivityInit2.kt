package com.zallatix.live.ui

import com.zallatix.live.ui.chatroom.gift.GiftManager

class MainActivityInit2 {
    suspend fun run() {
        // Not wrapped in runCatching, so a failure reaches the caller.
        GiftManager.getAllGift()
    }
}

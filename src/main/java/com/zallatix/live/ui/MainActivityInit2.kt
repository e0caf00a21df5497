package com.zallatix.live.ui

import com.zallatix.live.ui.chatroom.gift.GiftManager

suspend fun MainActivity.initAction2() {
    // Not wrapped in runCatching, so a failure reaches the caller.
    GiftManager.getAllGift()
}

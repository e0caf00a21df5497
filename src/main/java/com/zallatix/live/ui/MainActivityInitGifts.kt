/*
 * Loads the gifts through GiftManager; failures reach the caller.
 */
package com.zallatix.live.ui

import com.zallatix.live.ui.chatroom.gift.GiftManager

suspend fun MainActivity.initGifts() {
    GiftManager.getAllGift()
}

package com.zallatix.live.ui.chatroom

import com.zallatix.live.service.SubHostService

internal class FetchLuckyBagList(private val activity: AudioRoomActivity) {
    suspend fun run() {
        // On error the fetch flag is reset; on success the returned action runs on this activity.
        SubHostService.getLuckyBagList(
            onError = { activity.resetFetchLuckyBagListFlag() },
            onSuccess = { action -> action(activity) },
        )
    }
}

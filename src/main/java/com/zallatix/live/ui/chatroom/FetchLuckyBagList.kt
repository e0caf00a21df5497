package com.zallatix.live.ui.chatroom

import com.zallatix.live.service.SubHostService

internal class FetchLuckyBagList(private val activity: AudioRoomActivity) {
    suspend fun run() {
        // The fetch flag is reset either way; on success the list is kept on the activity.
        SubHostService.getLuckyBagList(
            onSuccess = { resp ->
                activity.luckyBagList = resp
                activity.resetFetchLuckyBagListFlag()
            },
            onFail = { activity.resetFetchLuckyBagListFlag() },
        )
    }
}

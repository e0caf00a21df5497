package com.zallatix.live.ui.chatroom

import com.zallatix.live.service.SubHostService

internal class FetchLuckyBagList(private val activity: AudioRoomActivity) {
    suspend fun run() {
        // The fetch flag is reset either way; on success the list is kept and the entry shows its count.
        SubHostService.getLuckyBagList(
            onSuccess = { resp ->
                activity.luckyBagList = resp
                AudioRoomActivityLambda21(6, activity)(resp)
                activity.resetFetchLuckyBagListFlag()
            },
            onFail = { activity.resetFetchLuckyBagListFlag() },
        )
    }
}

package com.zallatix.live.ui.chatroom

/** The opened lucky bag is used up: the room's lucky bag entry is fetched again. */
class AudioRoomBagConsumedCallback(private val activity: AudioRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.resetFetchLuckyBagListFlag()
        activity.fetchLuckyBagList()
    }
}

/*
 * Two function objects that read from the popup by pager position, where position 0 means the
 * official tab and any other position means the room tab. One returns that tab's emoticon list,
 * and the other builds the message shown when the tab is empty.
 */
package com.zallatix.live.ui.chatroom.views

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.dto.EmoticonListItem
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chatroom.views.AudioRoomEmotionPopupView.EmotionTab

class EmotionProvider(private val owner: AudioRoomEmotionPopupView) : (Int) -> List<EmoticonListItem> {
    override fun invoke(pos: Int): List<EmoticonListItem> {
        val tab = if (pos == 0) EmotionTab.OFFICIAL else EmotionTab.ROOM
        return if (tab == EmotionTab.OFFICIAL) {
            owner.officialList
        } else {
            owner.roomList
        }
    }
}

class EmotionEmptyMessageProvider(private val owner: AudioRoomEmotionPopupView) : (Int) -> EmotionEmptyMessage {
    override fun invoke(pos: Int): EmotionEmptyMessage {
        val tab = if (pos == 0) EmotionTab.OFFICIAL else EmotionTab.ROOM
        // Without a binding the context is null, and every string falls back to empty.
        val context = owner.binding?.root?.context
        if (tab != EmotionTab.ROOM) {
            return EmotionEmptyMessage(context?.getString(R.string.no_data_yet) ?: "", null, 0)
        }
        // Room owners and sub-hosts also get the head-to-settings hint
        return if (!RoomDataManager.isRoomOwner() && !RoomDataManager.isRoomSubHost()) {
            EmotionEmptyMessage(context?.getString(R.string.no_meme_yet) ?: "", null, 0)
        } else {
            EmotionEmptyMessage(
                context?.getString(R.string.no_meme_yet) ?: "",
                context?.getString(R.string.head_to_settings) ?: "",
                0xFFFF5A7D.toInt(),
            )
        }
    }
}

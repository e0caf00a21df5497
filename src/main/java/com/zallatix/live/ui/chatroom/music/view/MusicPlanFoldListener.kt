package com.zallatix.live.ui.chatroom.music.view

import com.zallatix.live.ui.chatroom.music.MusicPlayerLayout

/**
 * The room player's fold button and playlist button: folding shows the music tip on the room
 * screen; the playlist button opens the playlist.
 */
class MusicPlanFoldListener(@JvmField val sink: MusicModule) : MusicPlayerLayout.OnPlanFold {
    override fun onPlanFold() {
        sink.activity?.setMusicTipVisible(true)
    }

    override fun onPlanInnerMusicList() {
        sink.activity?.let { sink.playListDialog.show(it) }
    }
}

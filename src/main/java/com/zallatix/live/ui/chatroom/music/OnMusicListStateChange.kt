package com.zallatix.live.ui.chatroom.music

/** Told when the track being played is deleted from the playlist. */
fun interface OnMusicListStateChange {
    fun deletePlayingMusic()
}

package com.zallatix.live.ui.chatroom.music

/** The room music player that receives the RTC audio-mixing callbacks (position, end of track). */
class MusicPlayObserver(@JvmField val sink: MusicPlayerLayout)

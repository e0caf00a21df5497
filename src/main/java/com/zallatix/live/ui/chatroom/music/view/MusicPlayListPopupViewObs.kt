package com.zallatix.live.ui.chatroom.music.view

/**
 * Wraps the popup view; RoomMusicManager.observers drops this instance on dismiss.
 */
class MusicPlayListPopupViewObs(val view: MusicPlayListPopupView)

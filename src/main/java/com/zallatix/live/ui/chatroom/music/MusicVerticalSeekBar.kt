package com.zallatix.live.ui.chatroom.music

/** Holds the slide listener type the music player layout registers for its sliders. */
class MusicVerticalSeekBar private constructor() {
    interface OnSlideChangeListener
}

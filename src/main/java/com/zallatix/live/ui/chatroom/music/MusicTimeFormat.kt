package com.zallatix.live.ui.chatroom.music

import java.util.Locale

/** A track length as minutes and seconds, e.g. 185000 ms gives "03:05". */
fun millisSecToTime(millis: Long): String {
    val totalSeconds = (millis / 1000).coerceAtLeast(0)
    return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}

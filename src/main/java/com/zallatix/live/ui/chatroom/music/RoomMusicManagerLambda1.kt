/*
 * Runnable whose only handled classId, 0, adds the given tracks to the saved player list and then
 * rebuilds RoomMusicManager's playlist. Any other classId does nothing.
 */
package com.zallatix.live.ui.chatroom.music

import kotlinx.coroutines.runBlocking
import com.zallatix.live.db.MusicTable

/**
 * With classId 0, it marks every non-null track as in the player list, saves it, then reloads the
 * playlist.
 */
class RoomMusicManagerLambda1(val list: java.util.ArrayList<MusicTable?>, val classId: Int) : Runnable {
    override fun run() {
        when (this.classId) {
            0 -> {
                val list = this.list
                run {
                    var i = 0
                    // Size is read once, before the loop starts.
                    val length = list.size
                    while (i < length) {
                        val it = list[i]
                        it?.run {
                            inPlayerList = true
                            // Each insert blocks until it finishes, so every track is stored
                            // before the list is reloaded below.
                            runBlocking { LocalMusicTableHelper.insertOrReplace(this@run) }
                        }
                        i++
                    }
                }
                val localList = RoomMusicManager.queryLocalMusicList()
                // Play statuses are marked on the freshly loaded objects before they become the
                // playlist, so the playlist entries carry the right flags.
                RoomMusicManager.resetMusicInfo(localList)
                RoomMusicManager.playerMusicList = localList.toMutableList()

            }
        }
    }

}

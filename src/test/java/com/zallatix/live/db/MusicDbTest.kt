/*
 * Exercises LocalMusicTableHelper against the Room database under Robolectric: two songs are
 * inserted, one is updated into the player list, then deleted, and lookups by local id are checked
 * after each step. The steps share one database and run in order, and the after hook closes the
 * singleton and clears it for the next test.
 */
package com.zallatix.live.db

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.ui.chatroom.music.LocalMusicTableHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** LocalMusicTableHelper as the room music player uses it: a song added, put in the player list, then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicDbTest {
    @After fun close() { AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null }

    private fun song(localId: Long, added: Long) = MusicTable().apply {
        id = localId; songId = "s$localId"; sizeBytes = 1000; createdAt = added; title = "Song$localId"
        artistNamesJson = "[\"A\"]"; uri = "content://$localId"; durationMs = 3000
    }

    @Test fun musicRowUpdatedAndDeleted() = runBlocking {
        Utils.init(RuntimeEnvironment.getApplication())
        val song = song(42, 9)
        LocalMusicTableHelper.insertOrReplace(song)
        LocalMusicTableHelper.insertOrReplace(song(7, 5).apply { inPlayerList = true })
        // Only song 7 was inserted with inPlayerList set, so it is the only one listed.
        assertEquals(listOf(7L), LocalMusicTableHelper.queryPlayerListLocalMusicInfos().map { it.id })

        // update writes the flag and the new title onto the existing row with id 42.
        LocalMusicTableHelper.update(song.apply { inPlayerList = true; title = "Renamed" })
        val listed = LocalMusicTableHelper.queryPlayerListLocalMusicInfos()
        assertEquals(listOf(7L, 42L), listed.map { it.id })
        // The stored JSON "[\"A\"]" comes back parsed as the list ["A"] in artistNames.
        assertEquals(listOf<Any?>("s42", "Renamed", "content://42", 3000L, listOf("A")),
            listed[1].run { listOf(songId, title, uri, durationMs, artistNames) })

        // After the delete, both lookups for id 42 come back empty while song 7 is still found.
        LocalMusicTableHelper.delete(song)
        assertNull(LocalMusicTableHelper.requestLocalMusicInfoByLocalId(42))
        assertEquals(0, LocalMusicTableHelper.searchByID(42).size)
        assertEquals("s7", LocalMusicTableHelper.requestLocalMusicInfoByLocalId(7)?.songId)
    }
}

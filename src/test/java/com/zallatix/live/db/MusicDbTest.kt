package com.zallatix.live.db

import android.app.Application
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.MusicEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** LocalMusicTableHelper's calls: a song added, put in the player list, then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicDbTest {
    @After fun close() { AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null }

    @Test fun musicRowUpdatedAndDeleted() = runBlocking {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).musicDao()
        val song = MusicEntity(42, "s1", false, false, 1000, 5, "Song", null, null, null, "[]", null, "[\"A\"]", "content://42", 3000)
        dao.insertOrReplace(song)
        assertEquals(0, dao.queryPlayerListMusicInfos().size)

        dao.update(song.copy(inPlayerList = true, title = "Renamed"))
        assertEquals(listOf("Renamed"), dao.queryPlayerListMusicInfos().map { it.title })
        assertEquals("content://42", dao.searchByLocalId(42)?.uri)

        dao.delete(song)
        assertNull(dao.searchByLocalId(42))
        assertEquals(0, dao.searchByID(42).size)
    }
}

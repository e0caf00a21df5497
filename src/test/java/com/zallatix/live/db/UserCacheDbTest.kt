package com.zallatix.live.db

import com.zallatix.live.LocalBackend
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.service.UserService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** UserService's user card: fetched from the backend and saved, then read back by uid from the cache. */
@RunWith(RobolectricTestRunner::class)
class UserCacheDbTest {
    private val store = LocalBackend.server.store()

    @Before fun pointAppAtServer() = LocalBackend.pointApp()

    @After fun close() { AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null }

    @Test fun userSavedAndReadByUid() = runBlocking {
        val me = store.userForAccount("google:cache-me@example.com", "US")
        val other = store.userForAccount("google:cache-other@example.com", "US").apply { nickname = "Other"; wealthLevel = 5 }
        val session = store.openSession(me.uid)
        AuthManager.setCurrentAuth(me.uid.toString(), session.accessToken, session.refreshToken)

        val seen = mutableListOf<Triple<String?, Int?, Boolean>>()
        repeat(2) {
            UserService.fetchUserInfo(other.uid.toString(), { info, cached -> seen += Triple(info.nickname, info.wealthLevel, cached) })
        }
        // the second fetch shows the cached card first; the same card from the server is not shown again
        assertEquals(listOf(Triple("Other", 5, false), Triple("Other", 5, true)), seen)
    }
}

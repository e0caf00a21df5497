package com.zallatix.live.db

import android.app.Application
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** UserService's cache: a fetched user card saved, then read back by uid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCacheDbTest {
    @After fun close() { AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null }

    @Test fun userSavedAndReadByUid() = runBlocking {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao()
        val user = UserEntity(7, "Nick", "a.png", "888", 1007, 3, null, 5, 6, 2, "[\"x\"]")
        dao.saveUser(user)
        dao.saveUser(user.copy(uid = 8, nickname = "Other"))
        assertEquals(user, dao.getUserByUid(7))
        assertNull(dao.getUserByUid(9))
    }
}

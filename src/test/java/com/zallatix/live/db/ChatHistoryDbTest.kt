package com.zallatix.live.db

import android.app.Application
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.ChatConversationEntity
import com.zallatix.live.db.room.entity.ChatMessageEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ConversationListHelper's calls: conversations paged by FRESH_CODE, messages by MSG_SEQ. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatHistoryDbTest {
    @After fun close() { AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null }

    private fun conv(peer: String, fresh: Long) =
        ChatConversationEntity(peer, "1", "m$fresh", fresh, "c$peer", 1, fresh, 1, "n$peer", null, 0, "hi", fresh, 0L)

    private fun msg(seq: Long, from: Long, to: Long) =
        ChatMessageEntity("m$seq", "c2", from, to, 1, 1, "t$seq", null, null, null, null, seq, seq, 0, seq - 1)

    @Test fun conversationAndMessagesReadBackInOrderAndPaged() = runBlocking {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val convDao = db.chatConversationDao()
        convDao.insertOrReplace(listOf(conv("2", 10), conv("3", 30)))
        convDao.insertOrReplace(conv("4", 20))
        assertEquals(listOf("3", "4", "2"), convDao.queryByOwner("1", 20).map { it.userId })
        assertEquals(listOf("4", "2"), convDao.queryByOwnerBeforeFreshCode("1", 30, 20).map { it.userId })
        assertEquals("n4", convDao.queryByOwnerAndUser("1", "4")?.name)

        val msgDao = db.chatMessageDao()
        msgDao.insert(listOf(msg(3, 2, 1), msg(1, 1, 2), msg(2, 2, 1)))
        msgDao.insert(msg(4, 1, 2))
        msgDao.insert(msg(5, 1, 9))
        assertEquals(listOf(1L, 2L, 3L, 4L), msgDao.queryByUids(1, 2).map { it.msgSeq })
        assertEquals(listOf(3L, 2L), msgDao.queryByUidsBeforeMsgSeq(1, 2, 4, 2).map { it.msgSeq })

        msgDao.clearConversationMessages(2, 1)
        assertEquals(0, msgDao.queryByUids(1, 2).size)
        assertEquals(1, msgDao.queryByUids(9, 1).size)
    }
}

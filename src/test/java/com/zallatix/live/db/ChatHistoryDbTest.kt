/*
 * Checks the local chat store under Robolectric: conversations saved through
 * ConversationListHelper are read back newest first and paged by a fresh-code cursor, and messages
 * are read back by sequence for one pair of users. The single test runs its steps in order on one
 * database, so each assertion depends on the rows the earlier steps left behind.
 */
package com.zallatix.live.db

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.dto.ChatMessage
import com.zallatix.live.dto.MsgContent
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.ui.chat.ConversationListHelper
import com.zallatix.live.ui.chat.PrivateChatMessageHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chat helpers' local history: conversations paged by FRESH_CODE, messages by MSG_SEQ. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatHistoryDbTest {
    /**
     * Closing the shared database and nulling INSTANCE means the next test opens a fresh one
     * instead of seeing these rows.
     */
    @After fun close() { AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null }

    /**
     * The fresh value fills freshCode and several other slots, so conv("4", 20) yields a row whose
     * freshCode is 20, which the paging checks rely on.
     */
    private fun conv(peer: String, fresh: Long) =
        ChatListModel("c$peer", 1, fresh, "m$fresh", fresh, 1, peer, "n$peer", "a$peer", 2, "hi", "", fresh)

    /**
     * Each message carries text "t$seq" and sequence seq between the uids from and to.
     */
    private fun msg(seq: Long, from: Long, to: Long) = ChatMessage(
        "c2", 1, 1, MsgContent(text = "t$seq", gift_id = null, gift_name = null, gift_url = null, gift_num = null),
        "m$seq", seq, seq, from, to, 0, seq - 1
    )

    @Test fun conversationAndMessagesSavedAndReadBackInOrder() = runBlocking {
        Utils.init(RuntimeEnvironment.getApplication())
        AuthManager.setCurrentAuth("1", "access", "refresh")
        ConversationListHelper.saveConversations(listOf(conv("2", 10), conv("3", 30), conv("4", 20)))
        // Saved with fresh codes 10, 30 and 20; a null cursor returns them all, largest first: 3
        // (30), 4 (20), 2 (10).
        assertEquals(listOf("3", "4", "2"), ConversationListHelper.loadLocalConversations(null).map { it.userId })
        // Cursor 30 keeps only rows below it, so 4 and 2 remain.
        assertEquals(listOf("4", "2"), ConversationListHelper.loadLocalConversations(30).map { it.userId })
        ConversationListHelper.updateUnreadCount("4", 0, "c4", 1, "n4", "a4")
        val row = ConversationListHelper.findConversationRow("4")!!
        // After the unread update the row still has freshCode 20 and carries the signed-in uid "1"
        // as owner.
        assertEquals(listOf<Any?>("1", "n4", "a4", 0, 20L), listOf(row.ownerUid, row.name, row.avatar, row.unreadCount, row.freshCode))

        // Saved out of order; seq 5 goes from uid 1 to uid 9, so it belongs to another pair.
        ConversationListHelper.saveMessages(listOf(msg(3, 2, 1), msg(1, 1, 2), msg(2, 2, 1), msg(4, 1, 2), msg(5, 1, 9)))
        // Both directions between uids 1 and 2 match, ascending by sequence, and seq 5 is left
        // out.
        val rows = ConversationListHelper.queryConversationRows(1, 2)
        assertEquals(listOf(1L, 2L, 3L, 4L), rows.map { it.msgSeq })
        // With cursor seq 4 and limit 2, the two sequences just below come back newest first: 3,
        // then 2.
        assertEquals(listOf(3L, 2L), ConversationListHelper.queryOlderConversationRows(1, 2, 4, 2).map { it.msgSeq })

        PrivateChatMessageHelper.deleteRows(rows.take(1))
        assertEquals(listOf("t2", "t3", "t4"), PrivateChatMessageHelper.loadMessages("2").map { it.text })
        PrivateChatMessageHelper.clearMessages("2")
        assertEquals(0, ConversationListHelper.queryConversationRows(1, 2).size)
        // Clearing peer "2" removes only the 1–2 messages; the 1→9 message stays.
        assertEquals(1, ConversationListHelper.queryConversationRows(9, 1).size)
    }
}

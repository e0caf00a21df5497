/*
 * Tests the room's chat actions, with the app entered through AppHost and a RoomMember receiving
 * pushes on the server side: replies, the new message tip, pictures, clearing, muting, chat bans,
 * dice and guess. send, shown and moreAction are extensions on the room activity. send appends
 * text to the visible input and presses Enter, shown searches the chat history, and moreAction
 * opens the more-actions sheet and taps an entry by its string. Each check pairs what the activity
 * shows with what the member received, matched by push path, such as noticeTextMsg.
 */
package com.zallatix.live.room

import android.graphics.Bitmap
import android.net.Uri
import android.content.Intent
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.google.gson.JsonParser
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomChatActionsTest {
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        // RECORD_AUDIO is granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun end() = host.close()

    private fun AudioRoomActivity.send(text: String) {
        assertTrue(host.run(2_000) { vb.etChatInput.isShown })
        // append keeps what the input already holds, so a reply's mention stays in front of the
        // typed text.
        vb.etChatInput.append(text)
        vb.etChatInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    private fun AudioRoomActivity.shown(text: String) = vb.vChatMessage.messageHistory.any { it.textContent?.contains(text) == true }

    /** From the bottom bar's more-actions sheet. */
    private fun AudioRoomActivity.moreAction(name: Int) {
        vb.btnMoreFunc.performClick()
        // tapText taps the view showing the string and reports whether it did, so the tap is
        // retried until the sheet is up.
        assertTrue(host.run(3_000) { tapText(this, getString(name)) })
    }

    @Test
    fun aReplyMentionsTheSenderAndQuotesTheMessage() {
        // another user owns the room, so the signed-in user enters as a plain member.
        val room = store.rooms.create(store.userOf("replyhost@example.test"))
        val inRoom = host.enterRoom(room, LocalBackend.signedIn("replier@example.test"))
        val member = RoomMember(host, store, store.userOf("asker@example.test"), room.roomId).entered()
        member.send("textMsg", "content" to "anyone here?")
        assertTrue(host.run(5_000) { inRoom.shown("anyone here?") })

        // long-press the message, then Reply: the input mentions the sender and the quote bar shows
        fun find(v: View): View? = if (v is TextView && v.text.contains("anyone here?")) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // the long-press is retried until the message view exists.
        assertTrue(host.run(3_000) { find(inRoom.vb.vChatMessage)?.performLongClick() == true })
        assertTrue(host.run(3_000) { tapText(inRoom, inRoom.getString(R.string.reply)) })
        assertTrue(host.run(2_000) { inRoom.vb.llReplyQuote.visibility == View.VISIBLE })
        // the mention is the sender's nickname with a trailing space.
        assertEquals("@asker ", inRoom.vb.etChatInput.text.toString())

        inRoom.send("yes!")
        // sent is a lambda so that every call reads the pushes again; the filter matches the whole
        // text, mention included.
        val sent = { member.pushed("noticeTextMsg") { it["content"].asString == "@asker yes!" }.firstOrNull() }
        assertTrue(host.run(5_000) { sent() != null })
        // atName and quoteContent arrive as JSON strings inside the push and are parsed again
        // here.
        val mention = JsonParser.parseString(sent()!!["atName"].asString).asJsonArray.single().asJsonObject
        assertEquals(0, mention["begin"].asInt)
        // end 6 covers "@asker", which is 6 characters, and not the space after it.
        assertEquals(6, mention["end"].asInt)
        val quote = JsonParser.parseString(sent()!!["quoteContent"].asString).asJsonObject
        assertEquals("anyone here?", quote["content"].asString)
        assertEquals("asker", quote["nickname"].asString)
        // after sending, the quote bar is hidden and pendingReplyMessage is cleared.
        assertTrue(inRoom.vb.llReplyQuote.visibility != View.VISIBLE && inRoom.pendingReplyMessage == null)
        member.close()
    }

    @Test
    fun theNewMessageTipTakesTheScrolledUpListDownToTheNewMessage() {
        val room = store.rooms.create(store.userOf("tiphost@example.test"))
        val inRoom = host.enterRoom(room, LocalBackend.signedIn("scroller@example.test"))
        val member = RoomMember(host, store, store.userOf("talker@example.test"), room.roomId).entered()
        (1..20).forEach { member.send("textMsg", "content" to "line $it") }
        assertTrue(host.run(5_000) { inRoom.shown("line 20") })
        val list = inRoom.vb.vChatMessage.allAdapter!!.rvList
        list.smoothScrollToPosition(0) // the user scrolls up
        // idle and still able to scroll down means the list rests away from the bottom.
        assertTrue(host.run(3_000) { list.scrollState == RecyclerView.SCROLL_STATE_IDLE && list.canScrollVertically(1) })

        member.send("textMsg", "content" to "fresh news")
        assertTrue(host.run(5_000) { tapText(inRoom, inRoom.getString(R.string.new_message)) })
        // the list is back at the bottom, and the new line is among its texts.
        assertTrue(host.run(3_000) { !list.canScrollVertically(1) && "fresh news" in host.texts(list) })
        member.close()
    }

    @Test
    fun aPictureIsCompressedUploadedAndReachesTheRoom() {
        val room = store.rooms.create(store.userOf("gallery@example.test"))
        val me = LocalBackend.signedIn("painter@example.test").apply { vipLevel = 3 }
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "big.png").apply {
            // the seeded noise makes the same picture on every run, and random pixels barely
            // compress, so the PNG comes out larger than a JPEG of it.
            val noise = Random(7)
            val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
            // or-ing 0xFF shl 24 sets full alpha on every pixel.
            for (x in 0 until 400) for (y in 0 until 300) bitmap.setPixel(x, y, noise.nextInt() or (0xFF shl 24))
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // the image pick action is answered with the file's Uri, so no picker runs.
        host.answers[MediaStore.ACTION_PICK_IMAGES] = { Intent().setData(Uri.fromFile(picture)) }
        val inRoom = host.enterRoom(room, me)
        val member = RoomMember(host, store, store.userOf("viewer@example.test"), room.roomId).entered()
        // the image button's click is retried until it goes through.
        assertTrue(host.run(5_000) { inRoom.vb.ivSendImg.performClick() && true })

        assertTrue(host.run(10_000) { member.pushed("noticePictureMsg").isNotEmpty() })
        val push = member.pushed("noticePictureMsg").single()
        assertEquals("400" to "300", push["width"].asString to push["height"].asString)
        // the object key is the part of the pushed url after the bucket's path.
        val key = push["url"].asString.substringAfter("/${store.settings.bucket}/")
        val stored = store.`object`(store.settings.bucket, key)!!.bytes
        // 0xFF 0xD8 is the JPEG start marker, and the stored file must be smaller than the PNG.
        assertTrue(stored.size < picture.length() && stored[0] == 0xFF.toByte() && stored[1] == 0xD8.toByte()) // a smaller JPEG
        assertTrue(host.run(3_000) { inRoom.vb.vChatMessage.messageHistory.any { it.pictureUrl == push["url"].asString } })
        member.close()
    }

    @Test
    fun theOwnerClearsTheChatForThemselfOrForEveryone() {
        val me = LocalBackend.signedIn("cleaner@example.test")
        val room = store.rooms.create(me)
        val inRoom = host.enterRoom(room, me)
        val member = RoomMember(host, store, store.userOf("chatter@example.test"), room.roomId).entered()
        member.send("textMsg", "content" to "first words")
        assertTrue(host.run(5_000) { inRoom.shown("first words") })

        inRoom.moreAction(R.string.room_more_clear_chat)
        assertTrue(host.run(3_000) { tapText(inRoom, inRoom.getString(R.string.clear_chat_me)) })
        assertTrue(host.run(2_000) { !inRoom.shown("first words") })
        // clearing for oneself sends nothing to the other members.
        assertTrue(member.pushed("noticeCleanChat").isEmpty())

        member.send("textMsg", "content" to "second words")
        assertTrue(host.run(5_000) { inRoom.shown("second words") })
        inRoom.moreAction(R.string.room_more_clear_chat)
        assertTrue(host.run(3_000) { tapText(inRoom, inRoom.getString(R.string.clear_chat_all_users)) })
        // clearing for everyone pushes noticeCleanChat and also empties the user's own view.
        assertTrue(host.run(5_000) { member.pushed("noticeCleanChat").isNotEmpty() && !inRoom.shown("second words") })
        member.close()
    }

    @Test
    fun aRoomWithItsChatMutedRefusesMessages() {
        // the mute is set in the store before entering.
        val room = store.rooms.create(store.userOf("quiet@example.test")).apply { chatMuted = true }
        val inRoom = host.enterRoom(room, LocalBackend.signedIn("hushed@example.test"))
        val member = RoomMember(host, store, store.userOf("listener2@example.test"), room.roomId).entered()
        inRoom.vb.btnChat.performClick()
        assertTrue(host.run(2_000) { host.latestToast() == inRoom.getString(R.string.ban_chat_tip) })
        assertTrue(!inRoom.vb.etChatInput.isShown)
        inRoom.moreAction(R.string.room_more_dice)
        // a refused dice sends nothing to wait for, so a fixed second passes before the pushes are
        // checked.
        host.run(1_000)
        assertTrue(member.pushes.none { it["path"].asString in setOf("noticeTextMsg", "noticeDiceMsg") })
        member.close()
    }

    @Test
    fun aMemberBannedFromChatIsToldWhyTheMessageIsRefused() {
        val room = store.rooms.create(store.userOf("strict@example.test"))
        val me = LocalBackend.signedIn("silenced@example.test")
        // the ban is added in the store before entering.
        synchronized(room) { room.chatBanned.add(me.uid) }
        val inRoom = host.enterRoom(room, me)
        inRoom.vb.btnChat.performClick()
        inRoom.send("let me talk")
        // the server's refusal shows as its message (i18nMsg), not as the raw reply
        assertTrue(host.run(5_000) { host.latestToast() == "you can't send messages in this room now" })
    }

    @Test
    fun diceAndGuessReachTheRoomAtMostOnceIn4Point5Seconds() {
        val room = store.rooms.create(store.userOf("games@example.test"))
        val roller = LocalBackend.signedIn("roller@example.test")
        val inRoom = host.enterRoom(room, roller)
        val member = RoomMember(host, store, store.userOf("onlooker@example.test"), room.roomId).entered()
        // the roller takes seat 1 so that the dice can show on a seat.
        inRoom.takeMic(1, null)
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[1].mMember?.uid == roller.uid })
        inRoom.moreAction(R.string.room_more_dice)
        assertTrue(host.run(5_000) { member.pushed("noticeDiceMsg").size == 1 })
        // the roll shows on the roller's seat until its face has been seen
        val seat = inRoom.vb.rvMic.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivEmotion)
        assertTrue(host.run(2_000) { seat.isShown })
        // the rolled number lies between 1 and 6.
        assertTrue(member.pushed("noticeDiceMsg").single()["diceNum"].asInt in 1..6)
        inRoom.moreAction(R.string.room_more_dice)
        // a second dice right after the first is refused with a toast.
        assertTrue(host.run(2_000) { host.latestToast() == inRoom.getString(R.string.send_too_often_tip) })
        // a guess right after the dice still goes through, while the dice count stays at one.
        inRoom.moreAction(R.string.room_more_guess)
        assertTrue(host.run(5_000) { member.pushed("noticeGuessMsg").size == 1 })
        assertEquals(1, member.pushed("noticeDiceMsg").size)
        // the dice and the guess each show once in the chat.
        assertTrue(host.run(5_000) { inRoom.vb.vChatMessage.messageHistory.count { it.diceNum != null || it.guessNum != null } == 2 })
        // the roll leaves the seat within 7 seconds.
        assertTrue(host.run(7_000) { !seat.isShown })
        member.close()
    }
}

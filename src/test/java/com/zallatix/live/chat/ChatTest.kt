/*
 * Drives the app's private chat against the local backend. Each test signs a user in, lets peers
 * message that user over raw IM websockets, launches the app through AppHost and polls the screens
 * until the expected state shows. The helpers build on one another: peer() logs a Peer in,
 * chatTab() waits for MainActivity and selects the chat tab, openFirstRow() clicks the top
 * conversation, chatWith() combines them, and enterRoom() moves into an audio room. Server-side
 * state is read back through the shared Store and its ImChat, GiftApi and RoomUsersApi. After each
 * test, the host, every peer socket and the Room database are closed.
 */
package com.zallatix.live.chat

import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.dto.ChatMessage
import com.zallatix.live.dto.MsgContent
import com.zallatix.live.manager.MessageCountManager
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.ImChat
import com.zallatix.live.server.RoomUsersApi
import com.zallatix.live.server.Store
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.chat.ConversationListHelper
import com.zallatix.live.ui.chat.HomeChatFragment
import com.zallatix.live.ui.chat.PrivateChatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMWebsocketManager
import com.zallatix.live.ui.chat.OlderMessagesScrollListener
import com.zallatix.live.ui.chat.PhotoPreviewActivity
import com.zallatix.live.ui.chat.TransferConfirmClickListener
import com.zallatix.live.ui.chat.TransferPopupView
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.login.LoginActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Private chat: the chat tab's conversations, an open chat's history, text both ways over the IM socket. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {
    /**
     * LocalBackend.server is one lazily started instance for the whole run, so users and rooms
     * made by earlier tests stay in its store; each test signs in with its own e-mail.
     */
    private val server = LocalBackend.server
    private val store = server.store()
    private val host = AppHost()
    /**
     * Every Peer a test makes is collected here, so end() can close its socket even when an
     * assertion fails midway.
     */
    private val peers = mutableListOf<Peer>()

    /**
     * Runs before every test, so each launch reads the local environment and the server's hosts.
     */
    @Before
    fun pointAppAtServer() = LocalBackend.pointApp()

    @After
    fun end() {
        host.close()
        peers.forEach { it.closeBlocking() }
        // Clearing the singleton after closing it makes the next test's first database use build a
        // new instance instead of reaching this closed one.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** A second user on a plain websocket, logged in over the server's IM socket. */
    inner class Peer(val user: Store.User) : WebSocketClient(URI(server.imSocketUrl())) {
        /**
         * Every frame the server pushes lands here, answers and notifications alike, in arrival
         * order.
         */
        val frames = LinkedBlockingQueue<JsonObject>()
        /**
         * Pre-incremented in request(), so the first request carries req_id 1.
         */
        private var reqId = 0
        override fun onOpen(h: ServerHandshake?) {}
        override fun onMessage(message: String) { frames.add(JsonParser.parseString(message).asJsonObject) }
        override fun onClose(code: Int, reason: String?, remote: Boolean) {}
        override fun onError(ex: Exception?) {}

        /**
         * Sends cmd, req_id and msg_data as one JSON object and blocks until the frame with the
         * same req_id comes back; for example, the third call sends req_id 3 and returns the first
         * frame whose req_id is 3.
         */
        fun request(cmd: String, data: Any): JsonObject {
            val id = ++reqId
            send(com.google.gson.Gson().toJson(mapOf("cmd" to cmd, "req_id" to id, "msg_data" to data)))
            // Pushed notifications may lack req_id or carry a JSON null there, so both cases are
            // ruled out before the value is read as an int.
            return next { it.has("req_id") && !it.get("req_id").isJsonNull && it.get("req_id").asInt == id }
        }

        /**
         * Takes frames until one matches. A frame that does not match is dropped for good, so a
         * later next() can never see it, and waiting for an answer can swallow a notification that
         * arrives first.
         */
        fun next(match: (JsonObject) -> Boolean): JsonObject {
            while (true) {
                // The 5-second limit applies to each poll, so a steady stream of frames that do
                // not match keeps the loop going past 5 seconds.
                val f = frames.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no frame")
                if (match(f)) return f
            }
        }

        /**
         * A private text is chat_type 1, msg_type 1 and content_type 1, with the text in
         * msg_content; the frame returned is the server's answer, whose msg_data other tests read
         * for the msg_id.
         */
        fun say(to: Long, text: String) = request("sendChatMsg", mapOf("msg" to mapOf(
            "to_uid" to to, "chat_type" to 1, "msg_type" to 1, "content_type" to 1, "msg_content" to mapOf("text" to text))))
    }

    private fun peer(nickname: String): Peer {
        // The account key is built from the nickname, so every call to peer("Bob") asks
        // userForAccount for the same account.
        val u = store.userForAccount("google:$nickname@example.test", "US").apply { this.nickname = nickname; sex = 1 }
        // The peer is registered before connecting, so end() closes it even when the connect or
        // login assertion fails.
        return Peer(u).also { p ->
            peers += p
            assertTrue(p.connectBlocking(5, TimeUnit.SECONDS))
            // The session is opened on the store directly; the login answer must carry rst 200.
            val token = store.openSession(u.uid).accessToken
            assertEquals(200, p.request("login", mapOf("uid" to u.uid.toString(), "token" to token)).get("rst").asInt)
        }
    }

    private fun chatTab(): HomeChatFragment {
        // signedIn() stored a session before launch, so the start is expected to reach
        // MainActivity within 10 seconds.
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        // Item 2 of the bottom navigation holds HomeChatFragment. The 500 ms run lets the fragment
        // attach before single() demands exactly one.
        main.vb.bottomNav.currentItem = 2
        host.run(500)
        return main.supportFragmentManager.fragments.filterIsInstance<HomeChatFragment>().single()
    }

    /**
     * Reads the adapter's model items rather than bound views, so the checks hold whether or not a
     * row is laid out.
     */
    private fun rows(tab: HomeChatFragment) =
        (tab.requireView().findViewById<RecyclerView>(R.id.rvMessage).adapter as HomeChatFragment.HomeChatListAdapter).items

    @Test
    fun chatTabShowsStoredThenServerConversationsNewestFirstWithUnreadAndDropsARemovedOne() {
        val me = LocalBackend.signedIn("reader@example.test")
        val bob = peer("Bob")
        runBlocking {
            // A conversation with Carol is saved locally before launch, so the list must merge it
            // with the server's conversation with Bob.
            ConversationListHelper.saveConversations(listOf(ChatListModel("p_old", 1, 5, "m1", 1, 1, "777", "Carol", "", 0, "old news", "", 5)))
        }
        bob.say(me.uid, "hello there")
        bob.say(me.uid, "are you in?")
        val tab = chatTab()
        // Bob sorts first because his messages are newer than the stored Carol row; the wait gives
        // both sources up to 5 seconds to merge.
        assertTrue(host.run(5_000) { rows(tab).map { it.name } == listOf("Bob", "Carol") })
        // The row shows Bob's latest text and his 2 unread texts.
        assertEquals(listOf("are you in?", 2), rows(tab)[0].let { listOf(it.desc, it.unreadCount) })
        // The app-wide unread count reaching 2 matches Bob's two texts.
        assertTrue(host.run(3_000) { MessageCountManager.allMessageCount.value == 2 })

        // The conversation is removed on the server only; the app learns of it through the refresh
        // below.
        ImChat.of(store).remove(me.uid, rows(tab)[0].chatId)
        // freshCode is read from the current first row and handed unchanged to the fragment's
        // remote request.
        runBlocking { tab.requestRemoteConversations(rows(tab)[0].freshCode) }
        // An empty list means the refresh also drops the stored Carol row, which the server never
        // had.
        assertTrue(host.run(3_000) { rows(tab).isEmpty() })
    }

    /**
     * After a row exists, the RecyclerView gets 300 ms to lay out, so position 0 has a view holder
     * to click.
     */
    private fun openFirstRow(tab: HomeChatFragment): PrivateChatActivity {
        assertTrue(host.run(5_000) { rows(tab).isNotEmpty() })
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.rvMessage)!!
        host.run(300)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(host.run(5_000) { host.current is PrivateChatActivity })
        return host.current as PrivateChatActivity
    }

    @Test
    fun openedChatShowsCachedHistoryThenNewerMessagesAndReadsThem() {
        val me = LocalBackend.signedIn("opener@example.test")
        val bob = peer("Bob")
        // The answer's msg_data carries the msg_id the server gave the first message; the local
        // copy below is saved under that id.
        val first = bob.say(me.uid, "first line").getAsJsonObject("msg_data")
        bob.say(me.uid, "second line")
        runBlocking {
            // the first message is already in the local history, as after an earlier visit
            ConversationListHelper.saveMessages(listOf(ChatMessage(null, 1, 1, MsgContent(text = "first line", gift_id = null, gift_name = null,
                gift_url = null, gift_num = null), first.get("msg_id").asString, 1, 1, bob.user.uid, me.uid, 1, 0)))
        }
        openFirstRow(chatTab())
        // Both lines must show: the cached first one and the second, which only the server holds.
        assertTrue(host.run(5_000) { host.visibleTexts().containsAll(listOf("first line", "second line")) })
        // Opening the chat must mark the messages read on the server, bringing its unread total to
        // zero.
        assertTrue(host.run(3_000) { ImChat.of(store).unreadTotal(me.uid) == 0 })
    }

    @Test
    fun textGoesToThePeerAndThePeersReplyShowsInTheChatAndAsUnreadInTheList() {
        val me = LocalBackend.signedIn("talker@example.test")
        val bob = peer("Bob")
        bob.say(me.uid, "ping me")
        val tab = chatTab()
        val chat = openFirstRow(tab)
        assertTrue(host.run(5_000) { "ping me" in host.visibleTexts() })
        chat.findViewById<EditText>(R.id.etChatInput)!!.setText("hi Bob")
        chat.findViewById<android.view.View>(R.id.ivSend)!!.performClick()
        // The app's send must reach Bob as a chatMsgNotify push. The first chat_list entry's
        // latest_msg holds the text and the sender's uid.
        val pushed = bob.next { it.get("cmd").asString == "chatMsgNotify" }
        val latest = pushed.getAsJsonObject("msg_data").getAsJsonArray("chat_list")[0].asJsonObject.getAsJsonObject("latest_msg")
        assertEquals(listOf("hi Bob", me.uid), listOf(latest.getAsJsonObject("msg_content").get("text").asString, latest.get("from_uid").asLong))
        assertTrue(host.run(5_000) { "hi Bob" in host.visibleTexts() })

        bob.say(me.uid, "hello back")
        assertTrue(host.run(5_000) { "hello back" in host.visibleTexts() })
        // the open chat stores the read count in the background: the list behind it has it before the chat is left
        assertTrue(host.run(5_000) { rows(tab).first().unreadCount == 0 })
        chat.finish()
        assertTrue(host.run(5_000) { host.current is MainActivity })
        // what was read in the open chat shows no unread count on the row
        val count = { tab.requireView().findViewById<RecyclerView>(R.id.rvMessage).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvCount) }
        assertTrue(host.run(5_000) { rows(tab).first().unreadCount == 0 && count()?.isShown == false })
        bob.say(me.uid, "still there?")
        // A message that arrives after the chat is left counts from zero again: the row shows the
        // new text with unread 1.
        assertTrue(host.run(5_000) { rows(tab).firstOrNull()?.let { it.desc == "still there?" && it.unreadCount == 1 } == true })
    }

    /**
     * Bob's opening message makes his conversation the first row; the wait makes sure the chat has
     * loaded before the caller acts.
     */
    private fun chatWith(me: Store.User, peer: Peer, opening: String): PrivateChatActivity {
        peer.say(me.uid, opening)
        val chat = openFirstRow(chatTab())
        assertTrue(host.run(5_000) { opening in host.visibleTexts() })
        return chat
    }

    @Test
    fun aGiftFromTheChatReachesThePeerAndIsPaidFromTheBalance() {
        // The gift catalogue becomes one tab with a single Rose; the later checks show it costs
        // 10, so 100 becomes 90.
        GiftApi.of(store).tabs.apply { clear(); add(GiftApi.Tab(1, "Hot").apply { gifts += GiftApi.Gift(11, "Rose", 10) }) }
        val me = LocalBackend.signedIn("giver@example.test").apply { balanceCoin = 100 }
        val bob = peer("Bob")
        val chat = chatWith(me, bob, "a rose?")
        assertTrue(host.run(5_000) { chat.isGiftEnabled })
        chat.vb.ivGift.performClick()
        val menu = chat.giftMenuPopupView!!
        // The send button is pressed only after both the pager and the balance label of 100 are
        // ready.
        assertTrue(host.run(5_000) { menu.giftPagerAdapter?.itemCount == 2 && menu.vb.textGold.text == "100" })
        menu.vb.btnSend.performClick()
        // Filters for the notify frame that contains gift_id; any earlier notify is dropped by
        // next().
        val gift = bob.next { it.get("cmd").asString == "chatMsgNotify" && it.toString().contains("gift_id") }
            .getAsJsonObject("msg_data").getAsJsonArray("chat_list")[0].asJsonObject.getAsJsonObject("latest_msg")
        // A gift arrives as msg_type 2 and content_type 10, with the gift's name and the giver's
        // uid.
        assertEquals(listOf(2L, 10L, "Rose", me.uid), listOf(gift.get("msg_type").asLong, gift.get("content_type").asLong,
            gift.getAsJsonObject("msg_content").get("gift_name").asString, gift.get("from_uid").asLong))
        // The server charges the same User object the test holds, so its balance reads 100 - 10 =
        // 90.
        assertEquals(90L, me.balanceCoin)
        // the sent gift closes the menu, which holds the balance left
        assertTrue(host.run(5_000) { !menu.vb.textGold.isShown && menu.vb.textGold.text == "90" })
    }

    @Test
    fun aLongPressOnAMessageCopiesItsText() {
        val me = LocalBackend.signedIn("copier@example.test")
        val chat = chatWith(me, peer("Bob"), "copy this")
        // A long press on the first message's text opens a PopupMenu, and Robolectric's shadow
        // keeps the latest one for inspection.
        chat.vb.rvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvMsg).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        assertTrue(shadowOf(menu).isShowing)
        // single() fails the test unless exactly one item carries the copy label.
        val copy = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == chat.getString(R.string.copy) }
        // Calls the menu's listener directly, as a tap on the item would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(copy)
        val clipboard = chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        assertEquals("copy this", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** A view of the DialogX dialog shown over the current screen. */
    private fun dialog(id: Int): View? {
        // Flattens the view tree depth-first, a parent before its children.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // lastOrNull prefers the view met last in that walk, so a dialog laid over the screen wins
        // over an earlier view with the same id. Null once the view is gone or hidden, which the
        // tests use to see a dialog closed.
        return host.current?.window?.decorView?.let(::all)?.lastOrNull { it.id == id && it.isShown }
    }

    @Test
    fun aPeersPictureShowsInTheChatAndOpensInThePreview() {
        val me = LocalBackend.signedIn("viewer@example.test")
        val bob = peer("Bob")
        val url = "${server.httpBase()}/media/chat/bob.png"
        // content_type 2 with image_info_array sends a picture; the URL points at the local
        // server's media path.
        bob.request("sendChatMsg", mapOf("msg" to mapOf("to_uid" to me.uid, "chat_type" to 1, "msg_type" to 1, "content_type" to 2,
            "msg_content" to mapOf("image_info_array" to listOf(mapOf("url" to url, "width" to 8, "height" to 8, "size" to 64, "type" to 1))))))
        val chat = openFirstRow(chatTab())
        // The wait requires the image to be shown, not just present, so the click lands on a
        // visible image.
        assertTrue(host.run(5_000) { chat.vb.rvList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.ivMsgImage)?.isShown == true })
        chat.vb.rvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivMsgImage).performClick()
        assertTrue(host.run(5_000) { host.current is PhotoPreviewActivity })
        // The preview receives the image URL unchanged in extra_url.
        assertEquals(url, host.current!!.intent.getStringExtra("extra_url"))
    }

    @Test
    fun aResellerTransfersCoinsAndBothBalancesChange() {
        val me = LocalBackend.signedIn("seller@example.test").apply { balanceCoin = 500 }
        // Adding the signed-in user to the resellers set is what the test expects to make the
        // transfer button appear, as the next wait checks.
        synchronized(ImChat.of(store)) { ImChat.of(store).resellers += me.uid }
        val bob = peer("Bob")
        val chat = chatWith(me, bob, "coins please")
        // The chat must show the transfer button and load the reseller's balance of 500.
        assertTrue(host.run(5_000) { chat.vb.btnTransfer.isVisible && chat.transferBalance == 500L })
        chat.vb.btnTransfer.performClick()
        assertTrue(host.run(3_000) { dialog(R.id.etAmount) != null })
        (dialog(R.id.etAmount) as EditText).setText("120")
        (dialog(R.id.etAmountAgain) as EditText).setText("120")
        // Both fields hold 120, which match and stay within 500, so the expected balance is 500 -
        // 120 = 380.
        dialog(R.id.btnConfirm)!!.performClick()
        assertTrue(host.run(5_000) { chat.transferBalance == 380L && dialog(R.id.etAmount) == null })
        // Both server-side users change: 380 left for the seller and 120 for Bob.
        assertEquals(listOf(380L, 120L), listOf(me.balanceCoin, bob.user.balanceCoin))
        val pushed = bob.next { it.get("cmd").asString == "chatMsgNotify" }
        val latest = pushed.getAsJsonObject("msg_data").getAsJsonArray("chat_list")[0].asJsonObject.getAsJsonObject("latest_msg")
        // A transfer arrives as msg_type 3 and content_type 11, with the amount in msg_content's
        // coin.
        assertEquals(listOf(3, 11, 120L), listOf(latest.get("msg_type").asLong, latest.get("content_type").asLong, latest.getAsJsonObject("msg_content").get("coin").asLong))
    }

    @Test
    fun transferAmountsMustMatchBePositiveAndWithinTheBalance() {
        val app = RuntimeEnvironment.getApplication()
        val sent = mutableListOf<Long>()
        fun confirm(a: String, b: String) {
            val one = AppCompatEditText(app).apply { setText(a) }
            val two = AppCompatEditText(app).apply { setText(b) }
            // The listener is built by hand. The 100 in the dialog data acts as the balance: 101
            // is refused and 100 accepted. onClick(null) runs its checks with no dialog on screen.
            TransferConfirmClickListener(one, two, app, TransferPopupView.TransferDialogData("Bob", "", "ID:1", 100), { c, _ -> sent += c }, CustomDialog.build())
                .onClick(null)
        }
        // Each pair must be refused: both empty, "50" against "050", zero, and 101 above the
        // balance of 100.
        for ((a, b) in listOf("" to "", "50" to "050", "0" to "0", "101" to "101")) confirm(a, b)
        assertTrue(sent.isEmpty())
        // Exactly the balance is allowed, so the callback records 100 once.
        confirm("100", "100")
        assertEquals(listOf(100L), sent)
    }

    @Test
    fun followReportAndTrackThePeerFromTheChat() {
        val me = LocalBackend.signedIn("fan@example.test")
        val bob = peer("Bob")
        // A room owned by Bob gives the track button a room to follow him into.
        val room = store.rooms.create(bob.user)
        // The room's online set is changed under the room's own lock.
        synchronized(room) { room.online += bob.user.uid }
        val chat = chatWith(me, bob, "come over")
        assertTrue(host.run(5_000) { chat.vb.ivHeaderFollow.isVisible })
        chat.vb.ivHeaderFollow.performClick()
        // Following updates the server user's following set and hides the follow icon.
        assertTrue(host.run(5_000) { bob.user.uid in me.following && !chat.vb.ivHeaderFollow.isVisible })

        chat.vb.ivHeaderMore.performClick()
        assertTrue(host.run(3_000) { dialog(R.id.llActionContainer) != null })
        ((dialog(R.id.llActionContainer) as ViewGroup).getChildAt(1)).performClick()
        // The second action in the more menu must file a report from the user about Bob.
        assertTrue(host.run(5_000) { RoomUsersApi.of(store).reports().any { it["uid"] == me.uid } })
        // The check compares the whole map's text, so the key order uid, targetUid, tipOffType is
        // part of the expectation.
        assertEquals("{uid=${me.uid}, targetUid=${bob.user.uid}, tipOffType=2}", RoomUsersApi.of(store).reports().single { it["uid"] == me.uid }.toString())

        chat.vb.btnTrack.performClick()
        // Tracking must open AudioRoomActivity for Bob's room; 10 seconds allows for entry.
        assertTrue(host.run(10_000) { host.current is AudioRoomActivity })
        assertEquals(room.roomId.toString(), (host.current as AudioRoomActivity).mRoomId)
    }

    @Test
    fun theOfficialAccountsChatHasNoInput() {
        val me = LocalBackend.signedIn("member@example.test")
        val official = peer("Team")
        // chat_type 100 marks the official account's chat, unlike the 1 that say() sends.
        official.request("sendChatMsg", mapOf("msg" to mapOf("to_uid" to me.uid, "chat_type" to 100, "msg_type" to 1, "content_type" to 1,
            "msg_content" to mapOf("text" to "Welcome!"))))
        val chat = openFirstRow(chatTab())
        assertTrue(host.run(5_000) { "Welcome!" in host.visibleTexts() })
        assertEquals(100, chat.chatType)
        // The input bar, more menu, follow icon and transfer button must all be hidden.
        assertTrue(listOf(chat.vb.layoutChatInput, chat.vb.ivHeaderMore, chat.vb.ivHeaderFollow, chat.vb.btnTransfer).none { it.isVisible })
    }

    @Test
    fun aKickFromTheImServerLogsTheUserOut() {
        val me = LocalBackend.signedIn("kicked@example.test")
        chatTab()
        // Waits until the server lists the app's user on the IM socket, so the second login below
        // meets a live connection.
        assertTrue(host.run(5_000) { me.uid in server.imSocketUsers() })
        // the same user signs in on another device
        val other = Peer(me).also { peers += it }
        assertTrue(other.connectBlocking(5, TimeUnit.SECONDS))
        // A second login for the same uid on a new socket must end the app's session: it lands on
        // LoginActivity and is no longer signed in.
        assertEquals(200, other.request("login", mapOf("uid" to me.uid.toString(), "token" to store.openSession(me.uid).accessToken)).get("rst").asInt)
        assertTrue(host.run(10_000) { host.current is LoginActivity })
        assertTrue(!AuthManager.isLogin())
    }

    @Test
    fun anImSendThatFailsReportsItsErrorOnce() {
        LocalBackend.signedIn("offline@example.test")
        chatTab()
        // The app's IM manager exists once the chat tab is up; its status is set by hand below.
        val manager = IMSocketClient.mSocketManager!!
        assertTrue(host.run(5_000) { manager.status == IMWebsocketManager.StatusEnum.CONNECTED })
        val errors = mutableListOf<String?>()
        manager.status = IMWebsocketManager.StatusEnum.CONNECTING // as while the socket reconnects
        // Sent while the status reads CONNECTING, the message must end in one onError call,
        // checked after the socket closes.
        IMSocketClient.sendChatMsg(1L, "", 1, "hi", object : IMSocketClient.SocketSendCallback() {
            override fun onSuccess(data: String) {}
            override fun onError(errCode: Int, errMsg: String?) { errors += errMsg }
        })
        manager.status = IMWebsocketManager.StatusEnum.CONNECTED
        manager.client!!.close() // the close fails every request still waiting for its answer
        // The close must carry the manager's status through to CLOSED before the errors are
        // checked.
        assertTrue(host.run(3_000) { manager.status == IMWebsocketManager.StatusEnum.CLOSED })
        // Exactly one error with this message: the failed send must not be reported twice.
        assertEquals(listOf("client is not connect"), errors)
    }

    @Test
    fun olderMessagesPageInBySequenceUntilTheFirst() {
        val me = LocalBackend.signedIn("reader2@example.test")
        val bob = peer("Bob")
        // Bob sends 45 texts and each answer's msg_data is kept in order, so sent[n - 1] belongs
        // to line n.
        val sent = (1..45).map { bob.say(me.uid, "line $it").getAsJsonObject("msg_data") }
        runBlocking { // the newest 20 are kept from an earlier visit
            ConversationListHelper.saveMessages((26..45).map { n ->
                ChatMessage(null, 1, 1, MsgContent(text = "line $n", gift_id = null, gift_name = null, gift_url = null, gift_num = null),
                    sent[n - 1].get("msg_id").asString, n.toLong(), n.toLong(), bob.user.uid, me.uid, 1, n - 1L)
            })
        }
        val chat = openFirstRow(chatTab())
        // Reads the sequence numbers the adapter holds, in display order.
        val seqs = { chat.mAdapter!!.items.map { it.msgSeq } }
        assertTrue(host.run(5_000) { seqs() == (26L..45L).toList() })
        fun scrollToTop() {
            chat.vb.rvList.scrollToPosition(0)
            host.run(300)
            // After jumping to the top, the scroll listener is called directly with dy -1, an
            // upward scroll, to start the older-page load.
            OlderMessagesScrollListener(chat).onScrolled(chat.vb.rvList, 0, -1)
            // The load is done once isLoadingOlder is false again.
            assertTrue(host.run(5_000) { !chat.isLoadingOlder })
        }
        scrollToTop()
        // The first page adds seqs 6 to 25 in front of the 20 cached ones, giving 6..45, with
        // older messages still left.
        assertEquals(listOf((6L..45L).toList(), true), listOf(seqs(), chat.hasMoreOlder))
        scrollToTop()
        // The second page adds seqs 1 to 5; with the first message reached, hasMoreOlder is false.
        assertEquals(listOf((1L..45L).toList(), false), listOf(seqs(), chat.hasMoreOlder))
    }

    /** From the chat tab into the room of a new owner [dj]. */
    private fun enterRoom(me: Store.User, dj: String): AudioRoomActivity {
        // RECORD_AUDIO is granted before the room opens, so entry does not wait on a permission
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // Each caller passes its own dj name, so each test gets a different owner and a new room.
        val room = store.rooms.create(store.userForAccount("google:$dj@example.test", "US").apply { sex = 1; nickname = "DJ" })
        AudioRoomActivity.start(chatTab().requireActivity(), room.roomId.toString())
        // Entry counts only once the server lists the user in the room's online set, not just when
        // the activity shows.
        assertTrue(host.run(10_000) { host.current is AudioRoomActivity && me.uid in room.online })
        return host.current as AudioRoomActivity
    }

    @Test
    fun aMessageThatArrivesInTheRoomShowsOnTheMessageButtonsBadge() {
        val me = LocalBackend.signedIn("guest3@example.test")
        val bob = peer("Bob")
        val inRoom = enterRoom(me, "dj3")
        // Waits for the IM connection inside the room, so Bob's message is pushed live.
        assertTrue(host.run(5_000) { me.uid in server.imSocketUsers() })
        bob.say(me.uid, "psst")
        // The badge must show 1 for the single message that arrived in the room.
        assertTrue(host.run(10_000) { inRoom.vb.tvMessageCountBadge.isShown && inRoom.vb.tvMessageCountBadge.text == "1" })
    }

    @Test
    fun openingAChatFromTheRoomsPopupClearsItsUnreadCount() {
        val me = LocalBackend.signedIn("guest4@example.test")
        peer("Bob").say(me.uid, "read me")
        val inRoom = enterRoom(me, "dj4")
        inRoom.vb.btnMessage.performClick()
        // binding is read only after the message button has opened the popup.
        val popup = inRoom.audioRoomChatPopupView!!.binding!!
        val count = { popup.rvConversation.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvCount) }
        // Before the chat is opened, the row shows an unread badge.
        assertTrue(host.run(5_000) { count()?.isShown == true })
        popup.rvConversation.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the receipt's answer reaches the open chat before the user goes back to the list
        assertTrue(host.run(5_000) { inRoom.audioRoomChatPopupView!!.conversationAdapter!!.items.single().unreadCount == 0 })
        popup.ivBack.performClick()
        // Back on the list, the row's badge must be hidden.
        assertTrue(host.run(5_000) { count()?.isShown == false })
    }

    @Test
    fun theRoomsMessageButtonOpensTheChatsInsideTheRoom() {
        GiftApi.of(store).tabs.apply { clear(); add(GiftApi.Tab(1, "Hot").apply { gifts += GiftApi.Gift(11, "Rose", 10) }) }
        val me = LocalBackend.signedIn("guest2@example.test").apply { balanceCoin = 100 }
        val bob = peer("Bob")
        bob.say(me.uid, "in the room?")
        val inRoom = enterRoom(me, "dj2")
        inRoom.vb.btnMessage.performClick()
        val popup = inRoom.audioRoomChatPopupView!!
        val rvConversation = popup.binding!!.rvConversation
        // The popup lists only the conversation with Bob.
        assertTrue(host.run(5_000) { popup.conversationAdapter?.items?.map { it.name } == listOf("Bob") })
        // 300 ms lets the list lay out before the click on position 0.
        host.run(300)
        rvConversation.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val texts = { popup.messageAdapter?.items.orEmpty().map { it.text } }
        // The opened conversation shows Bob's text and targets Bob for gifts, with gifts enabled.
        assertTrue(host.run(5_000) { texts() == listOf("in the room?") && popup.giftTargetUser?.uid == bob.user.uid && popup.isGiftEnabled })
        popup.binding!!.etChatInput.setText("on my way")
        popup.binding!!.ivSend.performClick()
        // Waits for the app's text to reach Bob before he answers, so the three lines arrive in
        // this order.
        bob.next { it.get("cmd").asString == "chatMsgNotify" }
        bob.say(me.uid, "see you")
        assertTrue(host.run(5_000) { texts() == listOf("in the room?", "on my way", "see you") })
        // a gift to the peer: the menu shows the balance left after the send
        popup.binding!!.ivGift.performClick()
        val menu = popup.giftMenuPopupView!!
        assertTrue(host.run(5_000) { menu.giftPagerAdapter?.itemCount == 2 && menu.vb.textGold.text == "100" })
        menu.vb.btnSend.performClick()
        // Paying 10 of 100 leaves 90 on both the server's user and the menu's label.
        assertTrue(host.run(5_000) { me.balanceCoin == 90L && menu.vb.textGold.text == "90" })
    }
}

/*
 * Drives the room screen in a Robolectric run against the local backend, with each test entering a
 * freshly created room as its owner through AppHost. Each test plays one flow end to end: an
 * emotion sent from the panel, a game opened from the game sheet, and the seat counter started,
 * reset and stopped. A RoomMember socket client stands in for a second user, so the tests can
 * check what the server pushes to the rest of the room. Setup points the app at the local server
 * and grants microphone access before any room opens, and teardown closes the host.
 */
package com.zallatix.live.room

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.manager.GameManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.server.GameCenter
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.RoomExtrasApi
import com.zallatix.live.server.Rooms
import com.zallatix.live.server.Store
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.views.EmotionIconAdapter
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView.ActionType
import java.net.HttpURLConnection
import java.net.URL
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

/** The room's emotion panel, its game sheet and the owner's counter stop and reset, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomEmotionGameTest {
    /**
     * The local backend's data, shared by the app and the test: tests write rules, gifts and games
     * into it and read it back to check what the server did.
     */
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    /**
     * Runs before each test, so the app talks to the local server from its first request, and
     * record-audio is already granted when a room is entered.
     */
    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Closes what the host launched, so no activity from one test is still running in the next.
     */
    @After
    fun end() = host.close()

    /** Signs in as a new user and enters the user's own room. */
    private fun ownRoom(email: String): Triple<Store.User, Rooms.Room, AudioRoomActivity> {
        val me = LocalBackend.signedIn(email)
        val room = store.rooms.create(me)
        return Triple(me, room, host.enterRoom(room, me))
    }

    /**
     * Searches the window and every fragment view from roots, taking the first match. Gives null
     * unless that view is actually on screen, so a hidden copy counts as absent.
     */
    private fun <T : View> AudioRoomActivity.shown(id: Int): T? = roots(this).firstNotNullOfOrNull { it.findViewById<T>(id) }?.takeIf { it.isShown }

    /** The emotion panel's icons on page [page] (0 official). */
    private fun AudioRoomActivity.emotionIcons(page: Int) =
        ((shown<ViewPager2>(R.id.vpEmotion)?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(page)?.itemView as? android.view.ViewGroup)
            ?.getChildAt(0) as? RecyclerView

    /**
     * Two users share the room: the owner sends, and the watcher socket sees the push the rest of
     * the room gets.
     */
    @Test
    fun anEmotionTappedInThePanelShowsOnTheSendersSeatForTheRoomAndIsKeptAsRecent() {
        // The recent cache already holds five ids before the room opens, so the recent row has a
        // known order and a full list from which one entry must drop.
        SPUtils.getInstance().put("key_recent_emotion_cache", "1,2,3,4,5")
        val (me, room, inRoom) = ownRoom("emoter@example.test")
        // The watcher enters over the room socket, and the test reads only its noticeEmoMsg
        // pushes.
        val member = RoomMember(host, store, store.userOf("emo.watcher@example.test"), room.roomId).entered()
        // the room has one emotion of its own
        store.settings.roomEmoticonUploadRules.apply { clear(); add(mapOf("roomLevel" to 1, "uploadCount" to 2)) }
        // Upload rule and price as their keys read: level 1 may upload 2, and 7 days of type 1
        // cost 0, so the upload below goes through without coins.
        store.settings.roomEmoticonPriceList.apply { clear(); add(mapOf("type" to 1, "days" to 7, "price" to 0)) }
        // Uploads one room emotion with the owner's session token, the way the app calls the
        // route; 200 means the room now has one emotion of its own, which becomes the panel's
        // second page.
        val upload = URL("${LocalBackend.server.httpBase()}/api/emotion/upload?token=${store.openSession(me.uid).accessToken}" +
            "&roomUid=${room.ownerUid}&type=1&imageUrl=${LocalBackend.server.httpBase()}/media/wink.gif").openConnection() as HttpURLConnection
        upload.requestMethod = "POST"
        assertEquals(200, upload.responseCode)
        // The emotion shows on the sender's seat, so the owner must be on seat 0 first; the wait
        // confirms the seat list holds the owner there.
        inRoom.takeMic(0, null)
        assertTrue(host.run(10_000) { inRoom.roomMicAdapter.items[0].mMember?.uid == me.uid })

        inRoom.vb.btnEmo.performClick()
        // Page 0 holds the 8 built-in icons and page 1 the single uploaded one; both lists must be
        // bound before any icon is tapped.
        assertTrue(host.run(5_000) { inRoom.emotionIcons(0)?.adapter?.itemCount == 8 && inRoom.emotionIcons(1)?.adapter?.itemCount == 1 })
        // Gives the panel time to settle after it opens, before its rows are read and tapped.
        host.run(500)
        // the recent row shows the kept ids in their order
        val recent = inRoom.shown<RecyclerView>(R.id.rvRecent)!!
        assertEquals(listOf(1, 2, 3, 4, 5), (recent.adapter as EmotionIconAdapter).items.map { it.id })
        // Adapter position 5 is the sixth icon on the built-in page.
        inRoom.emotionIcons(0)!!.findViewHolderForAdapterPosition(5)!!.itemView.performClick() // id 6, "cool"
        // Waits for exactly one push, so a duplicate send would fail here.
        assertTrue(host.run(5_000) { member.pushed("noticeEmoMsg").size == 1 })
        val push = member.pushed("noticeEmoMsg").single()
        // The push carries the built-in file for that icon and names the owner as sender.
        assertTrue(push["emotionUrl"].asString.endsWith("/static/emotion/cool.webp"))
        assertEquals(me.uid, push["user"].asJsonObject["uid"].asLong)
        // the oldest recent drops out, the new one is last
        assertEquals("2,3,4,5,6", SPUtils.getInstance().getString("key_recent_emotion_cache"))
        assertEquals(listOf(2, 3, 4, 5, 6), (recent.adapter as EmotionIconAdapter).items.map { it.id })
        // the sender's seat shows it
        val seat = inRoom.vb.rvMic.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivEmotion)
        // The image view inside seat 0's row turns visible within 3 s.
        assertTrue(host.run(3_000) { seat.isShown })

        // a second tap right after is refused
        recent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Taps the recent row's first icon (id 2) at once; the app refuses it with the too-often
        // toast.
        assertTrue(host.run(2_000) { host.latestToast() == inRoom.getString(R.string.send_too_often_tip) })
        // The refused tap sends nothing, so the watcher still has only the first push.
        assertEquals(1, member.pushed("noticeEmoMsg").size)
        // Closes the watcher's socket, so it does not linger in the room after the test.
        member.close()
    }

    /**
     * Opens the room's game sheet, starts the only listed game in the half-screen web layout, then
     * ends it from the page side.
     */
    @Test
    fun aGameFromTheRoomsGameSheetOpensInTheRoomsGameLayout() {
        // Adds game 2 named Fruit to the backend's game list; the third value is passed as is.
        store.games.addGame(GameCenter.Game(2, "Fruit", 3))
        // GameManager keeps its menus across tests; emptying them makes the list come from this
        // backend.
        GameManager.gameMenus = emptyList()
        val (me, _, inRoom) = ownRoom("roomgamer@example.test")
        inRoom.vb.btnGame.performClick()
        // The sheet exists as soon as the button is tapped, but its list fills later, hence the
        // wait below.
        val sheet = inRoom.gameInRoomPopupView!!
        // Fruit must be the only entry, so the tap on row 0 starts it.
        assertTrue(host.run(5_000) { sheet.adapter?.items?.map { it.gameName } == listOf("Fruit") })
        host.run(500)
        // Gives the sheet time to settle before its first row is tapped.
        sheet.binding!!.rvGameList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits until the game web view has loaded any URL.
        assertTrue(host.run(5_000) { inRoom.roomYomiGameWebView?.let { shadowOf(it).lastLoadedUrl } != null })
        val url = Uri.parse(shadowOf(inRoom.roomYomiGameWebView!!).lastLoadedUrl)
        // The URL's path carries the game id 2.
        assertEquals("/games/yomi/2", url.path)
        // The code parameter names a session the backend holds, and that session belongs to the
        // owner.
        assertEquals(me.uid, store.games.yomi(url.getQueryParameter("code"))!!.uid)
        // The half-screen game layout is visible while the page runs.
        assertTrue(inRoom.roomHalfGameBinding!!.layoutGameRoot.isShown)
        // the page's close ends the room's game
        shadowOf(inRoom.roomYomiGameWebView!!).getJavascriptInterface("yomi").let { it.javaClass.getMethod("closeGame").invoke(it) }
        // closeGame is called by reflection on the page's "yomi" interface, as script in the page
        // would call it; the layout then hides and the web view is dropped.
        assertTrue(host.run(2_000) { !inRoom.roomHalfGameBinding!!.layoutGameRoot.isShown && inRoom.roomYomiGameWebView == null })
    }

    /**
     * Runs the counter through its three owner choices while a watcher's bells add to seat 0.
     */
    @Test
    fun theOwnerResetsThenStopsTheRoomCounter() {
        // The owner is the one who can open the counter's menu.
        val (me, room, inRoom) = ownRoom("counterstop@example.test")
        // The watcher holds 100 coins; each bell costs 10, enough for both bells below.
        val member = RoomMember(host, store, store.userOf("counter.watcher@example.test").apply { balanceCoin = 100 }, room.roomId).entered()
        // Seat 0 is taken first, since the counter counts what seats receive.
        inRoom.takeMic(0, null)
        assertTrue(host.run(10_000) { inRoom.roomMicAdapter.items[0].mMember?.uid == me.uid })
        // Adds the bell gift (id 91, 10) to the backend only when no test has added it yet, so the
        // tab is never added twice.
        GiftApi.of(store).run { if (gift(91) == null) tabs += GiftApi.Tab(9, "Counter").apply { gifts += GiftApi.Gift(91, "Bell", 10) } }
        // One bell from the watcher to the owner over the REST route, returning the HTTP status.
        fun bell() = (URL("${LocalBackend.server.httpBase()}/api/roomGift/send?token=${store.openSession(member.user.uid).accessToken}" +
            "&roomUid=${room.ownerUid}&giftId=91&giftNum=1&targetUidsStr=${me.uid}").openConnection() as HttpURLConnection)
            .apply { requestMethod = "POST" }.responseCode
        // The server-side counters, keyed by room id, checked once the counter is stopped.
        val counters = RoomExtrasApi.of(store).counters
        // Opens more actions and taps the counter row. Option 0 means the tap alone, which starts
        // a stopped counter; otherwise waits for the choice menu and taps the entry showing that
        // string.
        fun counterMenu(option: Int) {
            inRoom.vb.btnMoreFunc.performClick()
            val sheet = inRoom.roomMoreActionPopupView!!
            // The popup's list binds after it opens; position 0 bound means the rows can be
            // tapped.
            assertTrue(host.run(2_000) { sheet.binding?.rvActions?.findViewHolderForAdapterPosition(0) != null })
            host.run(300)
            // The counter row is found by its type, not a fixed position.
            sheet.binding!!.rvActions.findViewHolderForAdapterPosition(sheet.adapter!!.items.indexOfFirst { it.type == ActionType.COUNTER })!!.itemView.performClick()
            if (option != 0) {
                host.run(1_000) // the choice menu slides in
                assertTrue(host.run(3_000) { tapText(inRoom, inRoom.getString(option)) })
            }
        }
        // The counter starts from the tap alone; status 1 means running.
        counterMenu(0)
        assertTrue(host.run(5_000) { RoomDataManager.roomCounterInfo?.status == 1 })
        // One bell of 10 gives seat 0 a count of 10.
        assertEquals(200, bell())
        // Seat 0 shows 10 once the update reaches the room.
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[0].counterGold == 10L })

        // Reset zeroes the counts but leaves the counter running.
        counterMenu(R.string.room_counter_reset)
        // The watcher gets exactly one reset push.
        assertTrue(host.run(5_000) { member.pushed("noticeCounterGoldResetMsg").size == 1 })
        // Every seat reads 0 after the reset, not only seat 0.
        assertTrue(host.run(2_000) { inRoom.roomMicAdapter.items.all { it.counterGold == 0L } })
        // Still running, and the seat points layout stays shown.
        assertTrue(RoomDataManager.roomCounterInfo?.status == 1 && inRoom.roomMicAdapter.pointLayoutVisible)
        // the seat counts again from nothing
        assertEquals(200, bell())
        // Two update pushes in all, one per bell.
        assertTrue(host.run(5_000) { member.pushed("noticeCounterGoldUpdateMsg").size == 2 })
        // Worked case: 0 after reset plus 10 gives 10, not 20.
        assertTrue(host.run(2_000) { inRoom.roomMicAdapter.items[0].counterGold == 10L })

        // Stop turns the counter off for the whole room.
        counterMenu(R.string.room_counter_stop)
        // The watcher gets one counter push with status 0.
        assertTrue(host.run(5_000) { member.pushed("noticeCounterMsg") { it["status"].asInt == 0 }.size == 1 })
        // The server's own record of the room counter is stopped too.
        assertEquals(0, counters[room.roomId]!!.status)
        // The app drops its running state and hides the seat points layout.
        assertTrue(host.run(2_000) { RoomDataManager.roomCounterInfo?.status != 1 && !inRoom.roomMicAdapter.pointLayoutVisible })
        member.close()
    }
}

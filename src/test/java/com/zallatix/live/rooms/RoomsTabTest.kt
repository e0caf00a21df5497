/*
 * Robolectric tests that drive the rooms tab of the home screen against a local backend and check
 * what its pages list and where their taps lead. Each test seeds users, rooms, follows, visits,
 * gifts or banners straight into the server store. It then signs in and calls roomsPage, which
 * launches the app through AppHost and turns the tab's inner pager to one page. Every wait goes
 * through host.run with a time limit and a condition. Results are read from shown texts, from the
 * store, or from the intent Robolectric records for the next started activity, and the host is
 * closed after each test.
 */
package com.zallatix.live.rooms

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.room.RoomMember
import com.zallatix.live.room.userOf
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.Rooms
import com.zallatix.live.server.Store
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.SearchRoomActivity
import com.zallatix.live.ui.home.adapter.HomeTabAdapter
import com.zallatix.live.ui.home.DriftBottle.HomeDriftBottleActivity
import com.zallatix.live.ui.home.room.HomeRoomFragment
import com.zallatix.live.ui.home.room.HomeStickmanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomsTabTest {
    /**
     * The server-side data the app's requests are answered from; tests write to it directly
     * instead of going through the UI.
     */
    private val store = LocalBackend.server.store()
    private val host = AppHost()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAppAtServer() = LocalBackend.pointApp()

    @After
    fun end() = host.close()

    /**
     * Gets or creates the owner for the "google:" account, gives them a sex, nickname and country,
     * and creates their room. online adds that many ids to the room's online set, starting at
     * 9000: online = 3 adds 9000, 9001 and 9002. The tests then find the room on screen by its
     * owner's nickname.
     */
    private fun roomOf(email: String, nickname: String, country: String, online: Int = 0): Rooms.Room {
        val owner = store.userForAccount("google:$email", country).apply { sex = 1; this.nickname = nickname; this.country = country }
        return store.rooms.create(owner).apply { repeat(online) { this.online += 9_000L + it } }
    }

    /** Signs [me] in, opens the rooms tab's page [page] and returns the page's fragment. */
    private fun roomsPage(me: Store.User, page: Int): Fragment {
        // The user is signed in before this call, so the launch is expected to reach MainActivity
        // within 10 seconds instead of the login screen.
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        // The rooms tab is the first fragment of the main pager's adapter.
        val roomTab = (main.vb.vp.adapter as HomeTabAdapter).fragments[0]
        val pager = roomTab.requireView().findViewById<ViewPager2>(R.id.viewPager)
        pager.setCurrentItem(page, false)
        // Gives the pager time to create and attach the page fragment before it is looked up.
        host.run(500)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so the
        // page is found by that tag.
        return roomTab.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(page))!!
    }

    /** The popular page's room list for [country] (null: Hot). */
    private fun countryList(page: Fragment, country: String?): Fragment? =
        page.childFragmentManager.fragments.firstOrNull { it.isResumed && it.arguments?.getString("country_code") == country }

    /** Turns the popular page to [country]'s list (null: Hot) and returns it. */
    private fun showCountry(page: Fragment, country: String?): Fragment {
        val pager = page.requireView().findViewById<ViewPager2>(R.id.vpRoomList)
        // The list pager must have more than one page (Hot plus at least one country) before it is
        // searched.
        assertTrue(host.run(5_000) { (pager.adapter?.itemCount ?: 0) > 1 })
        // Tries each index in turn, giving it 300 ms to show the wanted list. first throws if no
        // page ever shows it, so a missing country fails the test here.
        val index = (0 until pager.adapter!!.itemCount).first { i ->
            pager.setCurrentItem(i, false)
            host.run(300) { pager.currentItem == i && countryList(page, country)?.isVisible == true && countryList(page, country)!!.requireView().isShown }
        }
        // Checks that the pager stayed on the page that matched.
        assertEquals(index, pager.currentItem)
        return countryList(page, country)!!
    }

    /**
     * Peeks without removing the intent, so later assertions can read the same intent again.
     */
    private fun startedActivity(): String? = shadowOf(app).peekNextStartedActivity()?.component?.className

    /** What Glide was asked to show in [v]. */
    private fun glideModel(v: ImageView): String? =
        (v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request)?.let {
            // Reads the private "model" field of the request Glide stored on the view under its
            // target tag. That field is what the image was loaded from, for example a URL string.
            it.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(it)?.toString()
        }

    @Test
    fun myRoomIsCreatedShownAndEntered() {
        val me = LocalBackend.signedIn("owner@example.test", "Owner")
        val page = roomsPage(me, 0)
        // The create button, shown while the user owns no room.
        val create = page.requireView().findViewById<View>(R.id.llCreate)
        assertTrue(host.run(5_000) { create.isShown })
        create.performClick()
        // The room must exist on the server and the create button must be gone, so the page has
        // reloaded after creating it.
        assertTrue(host.run(5_000) { store.rooms.ofOwner(me.uid) != null && !create.isShown })
        val room = store.rooms.ofOwner(me.uid)
        assertTrue(host.texts(page.requireView()).contains("Owner"))
        page.requireView().findViewById<View>(R.id.clRoom).performClick()
        assertTrue(host.run(3_000) { startedActivity() == AudioRoomActivity::class.java.name })
        // The audio room is told which room to open through the "key_of_room_id" extra, which
        // holds the room id as a string.
        assertEquals(room.roomId.toString(), shadowOf(app).peekNextStartedActivity().getStringExtra("key_of_room_id"))
    }

    @Test
    fun afterTheScreenIsRecreatedCreatingMyRoomReloadsTheShownList() {
        val me = LocalBackend.signedIn("restored@example.test", "Restored")
        val old = roomsPage(me, 0).requireActivity()
        // After recreation the activity and its fragments are new instances, so every view is
        // looked up again below.
        old.recreate()
        assertTrue(host.run(5_000) { host.current !== old })
        // the rooms tab of the recreated screen, turned back to its first page
        val roomTab = (host.current as MainActivity).supportFragmentManager.fragments.first { it is HomeRoomFragment }
        roomTab.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
        // Looked up on each call because the page fragment can still be replaced while the
        // restored screen settles.
        val page = { roomTab.childFragmentManager.findFragmentByTag("f0") }
        // the shown lists' own first load is over before the followed room exists
        host.run(1_000)
        assertTrue(host.run(5_000) { page()?.view?.findViewById<View>(R.id.llCreate)?.isShown == true && host.answered() })
        // The followed room is created only after the first load, so it can appear only if tapping
        // create reloads the list.
        val followed = roomOf("followed@example.test", "Followed Room", "US")
        me.following += followed.ownerUid
        page()!!.requireView().findViewById<View>(R.id.llCreate).performClick()
        // Texts are read again on each poll until the reloaded list shows the followed room.
        assertTrue(host.run(5_000) { "Followed Room" in host.texts(page()!!.requireView()) })
    }

    @Test
    fun followedAndRecentRoomsAreListed() {
        val followed = roomOf("friend@example.test", "Friendly Room", "US")
        val visited = roomOf("host@example.test", "Visited Room", "TR")
        // Neither followed nor visited, so it must not show up in the followed list.
        roomOf("stranger@example.test", "Stranger Room", "US")
        val me = LocalBackend.signedIn("fan@example.test")
        me.following += followed.ownerUid
        // Records a visit, which is what places the room in the recent list.
        store.rooms.visit(me.uid, visited.roomId)
        val page = roomsPage(me, 0)
        assertTrue(host.run(5_000) { "Friendly Room" in host.texts(page.requireView()) })
        assertFalse("Stranger Room" in host.texts(page.requireView()))
        val pager = page.requireView().findViewById<ViewPager2>(R.id.vpRoomList)
        // The second page of the list pager holds the recent rooms.
        pager.setCurrentItem(1, false)
        assertTrue(host.run(5_000) { "Visited Room" in host.texts(page.requireView()) })
    }

    @Test
    fun popularRoomsAreListedBusiestFirstAndByCountry() {
        // Online counts 1, 5 and 3 set the expected order of the popular list: Busy, then
        // Istanbul, then Quiet.
        roomOf("quiet@example.test", "Quiet Room", "US", online = 1)
        roomOf("busy@example.test", "Busy Room", "US", online = 5)
        val istanbul = roomOf("turkish@example.test", "Istanbul Room", "TR", online = 3)
        // a gift today: its sender tops the day's wealth ranking, whose top three the wealth card shows
        val stage = roomOf("stage@example.test", "Stage Room", "US")
        // The stage owner enters their own room so the gift has a receiver there.
        val star = RoomMember(host, store, store.user(stage.ownerUid), stage.roomId).entered()
        // The balance exactly covers the 1,000,000-coin gift added below.
        val rich = store.userOf("rich@example.test").apply { balanceCoin = 1_000_000; avatar = LocalBackend.server.httpBase() + "/media/rich.png" }
        val fan = RoomMember(host, store, rich, stage.roomId).entered()
        // The gift list is shared across tests, so gift 96 is added only if it is not there yet.
        GiftApi.of(store).run { if (gift(96) == null) tabs += GiftApi.Tab(96, "Top").apply { gifts += GiftApi.Gift(96, "Yacht", 1_000_000) } }
        // The server answers the gift with HTTP 200; this gift is what puts the sender first in
        // the day's wealth ranking.
        assertEquals(200, fan.sendGift(96, star.user))
        val me = LocalBackend.signedIn("listener@example.test")
        val page = roomsPage(me, 1)
        val hot = showCountry(page, null)
        val wealthTop = { page.requireView().findViewById<View>(R.id.ivWealthRank1)?.findViewById<ImageView>(R.id.ivLayoutAvatar) }
        // The first wealth card's avatar must be loaded from the sender's avatar URL.
        assertTrue(host.run(5_000) { wealthTop()?.let { glideModel(it) } == rich.avatar })
        val list = hot.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)
        // Waits for at least the three seeded rooms with listeners to be bound.
        assertTrue(host.run(5_000) { (list.adapter?.itemCount ?: 0) >= 3 })
        val texts = host.texts(list)
        // If Busy Room is missing its index is -1, and if Istanbul Room is missing the range is
        // empty, so both cases fail.
        assertTrue(texts.indexOf("Busy Room") in 0 until texts.indexOf("Istanbul Room"))
        val turkey = showCountry(page, "TR")
        // The TR list must show only the Turkish room and leave out the US ones.
        assertTrue(host.run(5_000) { host.texts(turkey.requireView()).let { "Istanbul Room" in it && "Busy Room" !in it } })
        // a room card opens the audio room
        turkey.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList).getChildAt(0).performClick()
        assertTrue(host.run(3_000) { startedActivity() == AudioRoomActivity::class.java.name })
        assertEquals(istanbul.roomId.toString(), shadowOf(app).peekNextStartedActivity().getStringExtra("key_of_room_id"))
        // Members are closed by the test itself; the host's close in end does not reach them.
        star.close()
        fan.close()
    }

    @Test
    fun bannersAreListedAndOpenTheirPage() {
        // One banner with an image, a target page and a jump type of 1.
        store.rooms.banners += mapOf("url" to LocalBackend.server.httpBase() + "/media/banner.png", "jumpUri" to LocalBackend.server.httpBase() + "/pages/event", "jumpType" to 1)
        val me = LocalBackend.signedIn("reader@example.test")
        val page = roomsPage(me, 2)
        val list = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)
        // The adapter must have items and the RecyclerView must have laid out at least one child
        // before it can be tapped.
        assertTrue(host.run(5_000) { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 })
        // Depth-first search for the first view with a click listener, since the listener may sit
        // on a view inside the item.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(list.getChildAt(0))!!.performClick()
        assertTrue(host.run(3_000) {
            // Passes if any extra of the started intent ends with the banner's target path,
            // whatever key carries it.
            shadowOf(app).peekNextStartedActivity()?.let { started -> started.extras?.keySet()?.any { started.extras!!.get(it).toString().endsWith("/pages/event") } } == true
        })
    }

    @Test
    fun discoverCardsOpenTheirScreens() {
        val me = LocalBackend.signedIn("explorer@example.test")
        val page = roomsPage(me, 3)
        page.requireView().findViewById<View>(R.id.cardBottle).performClick()
        assertTrue(host.run(2_000) { startedActivity() == HomeDriftBottleActivity::class.java.name })
        // Clears the recorded start so the next peek shows only what the second card opened.
        shadowOf(app).clearNextStartedActivities()
        page.requireView().findViewById<View>(R.id.cardStickman).performClick()
        assertTrue(host.run(2_000) { startedActivity() == HomeStickmanActivity::class.java.name })
    }

    @Test
    fun searchFindsRoomsKeepsHistoryAndRefusesAnEmptyQuery() {
        val found = roomOf("singer@example.test", "Karaoke Night", "US")
        roomOf("talker@example.test", "Talk Show", "US")
        val me = LocalBackend.signedIn("seeker@example.test")
        roomsPage(me, 1)
        val main = host.current as MainActivity
        (main.vb.vp.adapter as HomeTabAdapter).fragments[0].requireView().findViewById<View>(R.id.ivSearch).performClick()
        assertTrue(host.run(3_000) { host.current is SearchRoomActivity })
        val search = host.current as SearchRoomActivity
        // A blank query must give no results.
        search.vb.etSearch.setText("   ")
        search.vb.ivSearch.performClick()
        host.run(500)
        assertTrue(search.allRooms.isEmpty())
        search.vb.etSearch.setText("karaoke")
        search.vb.ivSearch.performClick()
        // The lowercase query finds "Karaoke Night" and only that room.
        assertTrue(host.run(5_000) { search.allRooms.map { it.id } == listOf(found.roomId.toString()) })
        assertTrue("Karaoke Night" in host.texts(search.vb.rvResults))
        // Only the real query is recorded; the blank one is not.
        assertEquals(listOf("karaoke"), search.history)
        search.finish()
        host.run(500)
        (main.vb.vp.adapter as HomeTabAdapter).fragments[0].requireView().findViewById<View>(R.id.ivSearch).performClick()
        assertTrue(host.run(3_000) { host.current is SearchRoomActivity && host.current !== search })
        // A new search screen instance still holds the history, so it outlives the activity.
        assertEquals(listOf("karaoke"), (host.current as SearchRoomActivity).history)
    }
}

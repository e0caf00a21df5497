/*
 * Checks the audio room's ranking popup, room info card and like button against the local backend.
 * Each test writes gifts, roles and follows straight into the server store and enters a fresh room
 * through AppHost. It then acts through real views. Every check is a condition given to host.run
 * with a time limit, and the test asserts on the result. Server state such as room.admins or
 * me.following is read from the same store objects that the app's requests change, so one check
 * can cover both the screen and the server.
 */
package com.zallatix.live.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.GameCenter
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.Rooms
import com.zallatix.live.server.Store
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.views.rank.RankingInRoomListFragment
import com.zallatix.live.ui.chatroom.views.rank.RankingInRoomTabFragment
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomRankInfoTest {
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        // Runs before every test so the app talks to the local backend. RECORD_AUDIO is granted
        // before any room is opened.
        LocalBackend.pointApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun end() = host.close()

    /** A gift of [coins] sent [daysAgo] days ago, as the coin ledger holds the sends. */
    private fun gift(from: Store.User, to: Store.User, room: Rooms.Room, coins: Long, daysAgo: Int = 0) {
        // The entry is built through its single declared constructor, made accessible first, with
        // the arguments in that constructor's order. Its time is now minus whole days: daysAgo = 3
        // sets it 259,200,000 ms back, which is outside a 24 h window but inside 7 days.
        val entry = GameCenter.Entry::class.java.declaredConstructors.single().apply { isAccessible = true }
            .newInstance(GameCenter.Kind.GIFT, from.uid, to.uid, room.roomId, 0, coins, System.currentTimeMillis() - daysAgo * 86_400_000L, 0, 0)
        // The ledger is appended while holding the lock of store.games, so the add does not
        // interleave with other code that synchronizes on that object.
        synchronized(store.games) { store.games.ledger.add(entry as GameCenter.Entry) }
    }

    /** The ranking page of one type (1 senders, 2 receivers) and period (1: 24 h, 2: 7 days). */
    private fun AudioRoomActivity.rankPage(type: Int, date: Int) = supportFragmentManager.fragments.filterIsInstance<RankingInRoomTabFragment>()
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<RankingInRoomListFragment>()
        .firstOrNull { it.arguments?.getString("arg_type") == "$type" && it.arguments?.getString("arg_date_type") == "$date" }

    /**
     * Reads the three podium names of a page. An entry is null while its view is missing, so a
     * comparison with a list of strings keeps failing until the page is drawn.
     */
    private fun RankingInRoomListFragment.names() = listOf(R.id.tvTop1Name, R.id.tvTop2Name, R.id.tvTop3Name)
        .map { view?.findViewById<TextView>(it)?.text?.toString() }

    /**
     * Looks through each view from roots(this) and returns the first view with this id that is
     * actually shown, so a hidden copy of the same layout is skipped. The result is null until one
     * appears.
     */
    private fun <T : View> AudioRoomActivity.shown(id: Int): T? =
        roots(this).firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }

    @Test
    fun theRankingRanksTheRoomsGiftsOfEachPeriodAndARowOpensTheUserCard() {
        val me = LocalBackend.signedIn("rk-viewer@example.test")
        val owner = store.userOf("rk-host@example.test")
        val room = store.rooms.create(owner)
        val ann = store.userOf("rk-ann@example.test")
        val ben = store.userOf("rk-ben@example.test")
        // In this room within 24 h, ann sent 500 and ben 200. Over 7 days ben adds the 900 sent 3
        // days ago, for 1,100. On the receiving side, ann got 900 and the owner 700.
        gift(ben, owner, room, 200)
        gift(ann, owner, room, 500)
        gift(ben, ann, room, 900, daysAgo = 3)
        // These 5,000 coins go to a second room owned by ann. The checks below pass only if this
        // room's rankings leave them out, because counting them would put ben first.
        gift(ben, owner, store.rooms.create(ann), 5000)
        val inRoom = host.enterRoom(room, me)

        inRoom.vb.llRankStat.performClick()
        // Only two senders qualify in the last 24 h, so the third podium slot shows "--".
        assertTrue(host.run(5_000) { inRoom.rankPage(1, 1)?.names() == listOf("rk-ann", "rk-ben", "--") })
        // The 7-day period includes the 3-day-old gift, so ben with 1,100 is ahead of ann with
        // 500.
        assertTrue(host.run(5_000) { inRoom.rankPage(1, 2)?.names() == listOf("rk-ben", "rk-ann", "--") })
        // The popup's pager moves to its second tab before the receivers page (type 2) is looked
        // up.
        inRoom.rankingInRoomPopupView!!.binding!!.vpRank.currentItem = 1
        // Receivers over 7 days: ann with 900 is ahead of the owner with 700.
        assertTrue(host.run(5_000) { inRoom.rankPage(2, 2)?.names() == listOf("rk-ann", "rk-host", "--") })

        // The top-1 row of the 24 h senders page is rk-ann, so tapping it must open a user card
        // showing her name.
        inRoom.rankPage(1, 1)!!.requireView().findViewById<View>(R.id.layoutTop1).performClick()
        assertTrue(host.run(5_000) { inRoom.shown<TextView>(R.id.tvUserName)?.text?.toString() == "rk-ann" })
    }

    @Test
    fun theRoomInfoCardShowsTheRoomAndTheAdminsAndSubHostsTheServerHolds() {
        val me = LocalBackend.signedIn("ri-host@example.test")
        val room = store.rooms.create(me).apply { name = "Info Room" }
        // The deputy holds exactly 1,500 coins, the price of the Castle gift set up below. The
        // deputy is made a sub-host directly in the store, under the room's lock.
        val deputy = store.userOf("ri-deputy@example.test").apply { balanceCoin = 1_500 }
        synchronized(room) { room.subHosts.add(deputy.uid) }
        // before I come in, the deputy gives ann a gift of 1,500 coins
        val ann = RoomMember(host, store, store.userOf("ri-ann@example.test"), room.roomId).entered()
        val giver = RoomMember(host, store, deputy, room.roomId).entered()
        // Gift 95 is added only when the catalog does not already have it, so a catalog that
        // already holds it does not get a second tab.
        GiftApi.of(store).run { if (gift(95) == null) tabs += GiftApi.Tab(95, "Info").apply { gifts += GiftApi.Gift(95, "Castle", 1_500) } }
        assertEquals(200, giver.sendGift(95, ann.user))
        val inRoom = host.enterRoom(room, me)
        // Ann takes seat 1 through her own socket, so the host's seat list has a row for her that
        // can be tapped below.
        ann.send("joinChannel", "pos" to 1, "uid" to ann.user.uid.toString())
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[1].mMember?.uid == ann.user.uid })
        // her user card makes her an admin
        inRoom.vb.rvMic.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(host.run(3_000) { tapText(inRoom, inRoom.getString(R.string.profile)) })
        assertTrue(host.run(5_000) { inRoom.shown<View>(R.id.llAdminAction)?.performClick() == true })
        assertTrue(host.run(5_000) { ann.user.uid in room.admins })

        inRoom.vb.vRoomInfo.performClick()
        val card = { inRoom.audioRoomOwnerPopupView?.binding }
        assertTrue(host.run(5_000) { card()?.tvRoomName?.text == "Info Room" && card()?.tvRoomId?.text == "Room:${room.roomId}" })
        // the room's level from its coins: level 4 runs from 900 to 1,600
        val info = { inRoom.audioRoomOwnerPopupView?.infoFragment?._binding }
        assertTrue(host.run(5_000) { info()?.run { "${tvLevelLeft.text} ${tvLevelRight.text} ${tvRoomLevelDesc.text}" } == "Lv.4 Lv.5 100 Exp left to the next level" })
        // Returns null until the admin page (pos 1) or the sub-host page (any other pos) has a
        // binding, which keeps the polling waiting. It reads only the rows the list has laid out
        // as children.
        fun roleNames(pos: Int): List<String>? {
            val list = inRoom.audioRoomOwnerPopupView?.run { if (pos == 1) adminFragment else supervisorFragment }?._binding?.rvRoleMembers ?: return null
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        }
        card()!!.tlTabs.getTabAt(1)!!.select()
        // The admin tab lists only ann, who was made an admin from her card above.
        assertTrue(host.run(5_000) { roleNames(1) == listOf("ri-ann") })
        card()!!.tlTabs.getTabAt(2)!!.select()
        // The sub-host tab lists only the deputy, who was added in the store.
        assertTrue(host.run(5_000) { roleNames(2) == listOf("ri-deputy") })
        ann.close()
        giver.close()
    }

    @Test
    fun theRoomInfoCardShowsTheOwnerAndATapOpensTheirUserCard() {
        val owner = store.userOf("oc-host@example.test")
        val inRoom = host.enterRoom(store.rooms.create(owner), LocalBackend.signedIn("oc-guest@example.test"))
        inRoom.vb.vRoomInfo.performClick()
        val info = { inRoom.audioRoomOwnerPopupView?.infoFragment?._binding }
        // The owner's name is read null-safely, so the check waits until the info fragment is
        // bound.
        assertTrue(host.run(5_000) { info()?.tvOwnerName?.text?.toString() == "oc-host" })
        info()!!.llOwnerCard.performClick()
        assertTrue(host.run(5_000) { inRoom.shown<TextView>(R.id.tvUserName)?.text?.toString() == "oc-host" })
    }

    @Test
    fun likingTheOwnerFollowsThemAndTheLikeGoesAway() {
        val me = LocalBackend.signedIn("lk-fan@example.test")
        val owner = store.userOf("lk-host@example.test")
        val room = store.rooms.create(owner)
        val inRoom = host.enterRoom(room, me)
        val like = inRoom.vb.vRoomInfo.findViewById<View>(R.id.ivRoomLike)
        // The owner is not followed yet, so the like button must be visible before the tap.
        assertTrue(host.run(3_000) { like.isShown })
        like.performClick()
        // After the tap, the server's following set for me holds the owner and the button is
        // hidden.
        assertTrue(host.run(5_000) { owner.uid in me.following && !like.isShown })
    }

    @Test
    fun anOwnerOneFollowsAlreadyShowsNoLike() {
        val me = LocalBackend.signedIn("lk-friend@example.test")
        val owner = store.userOf("lk-star@example.test")
        // Both sides of the follow are written under the store's lock before entering, so the room
        // opens already followed and the like button never shows.
        synchronized(store) { me.following.add(owner.uid); owner.fans.add(me.uid) }
        val inRoom = host.enterRoom(store.rooms.create(owner), me)
        assertTrue(host.run(5_000) { !inRoom.vb.vRoomInfo.findViewById<View>(R.id.ivRoomLike).isShown })
    }
}

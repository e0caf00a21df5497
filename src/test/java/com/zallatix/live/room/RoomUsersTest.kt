/*
 * Tests the room's member features: the online list, seat invites, the share sheet, user cards,
 * mute for oneself, couple info, and the actions an owner or a guest can take. Each test signs a
 * user in, enters a room through AppHost, and brings other members in with RoomMember. It drives
 * the screen with clicks and checks the views, the store and the pushes those members receive. The
 * private helpers find views across every window root, since cards and lists open as separate
 * sheets, and seatedMember puts a member on a seat before a card is opened.
 */
package com.zallatix.live.room

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.CoupleApi
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.Rooms
import com.zallatix.live.server.RoomUsersApi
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomUsersTest {
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        // RECORD_AUDIO is granted to the Robolectric application before each test, so the room
        // runs with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun end() = host.close()

    /** The shown view with [id] that came last (the newest sheet's). */
    private fun <T : View> AudioRoomActivity.shown(id: Int): T? {
        // A depth-first walk over every root, taking only views whose id matches and which are
        // shown. The last match is returned because later roots and deeper children come after
        // earlier ones, and the newest sheet is assumed to be the one wanted.
        val found = ArrayList<T>()
        fun walk(v: View) {
            @Suppress("UNCHECKED_CAST")
            if (v.id == id && v.isShown) found.add(v as T)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        roots(this).forEach { walk(it) }
        return found.lastOrNull()
    }

    /**
     * Returns false when no shown view has the id, so callers can assert that the tap happened.
     */
    private fun AudioRoomActivity.tap(id: Int) = shown<View>(id)?.performClick() ?: false

    /**
     * Only the row views the RecyclerView has attached, not every adapter item; the result is
     * empty when no list is shown.
     */
    private fun AudioRoomActivity.onlineRows() = shown<RecyclerView>(R.id.rvList)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()

    private fun AudioRoomActivity.onlineNames() = onlineRows().map { it.findViewById<TextView>(R.id.tvUserName).text.toString() }

    @Test
    fun theOnlineListSearchesRefreshesAndInvitesAMemberUpToASeat() {
        val me = LocalBackend.signedIn("lister@example.test")
        val room = store.rooms.create(me)
        val inRoom = host.enterRoom(room, me)
        val alice = RoomMember(host, store, store.userOf("alice@example.test"), room.roomId).entered()
        // her entry shows in the chat and the room's count goes up
        assertTrue(host.run(5_000) { "alice entered the room" in host.texts(inRoom.vb.vChatMessage) && inRoom.vb.tvOnlineUSerCount.text == "2" })
        inRoom.vb.llUserStat.performClick()
        // Compared as a set so that row order does not matter.
        assertTrue(host.run(5_000) { inRoom.onlineNames().toSet() == setOf("lister", "alice") })

        val bob = RoomMember(host, store, store.userOf("bob@example.test"), room.roomId).entered()
        // a pull down on the list: its refresh listener (the gesture itself is not played here)
        val pull = inRoom.shown<SmartRefreshLayout>(R.id.rslMain)!!
        (SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }.get(pull) as OnRefreshListener).onRefresh(pull)
        assertTrue(host.run(5_000) { inRoom.onlineNames().size == 3 })
        inRoom.shown<EditText>(R.id.etSearch)!!.setText("bob")
        inRoom.shown<View>(R.id.tvSearchBtn)!!.performClick()
        // The search leaves exactly one row, bob's, out of the three members.
        assertTrue(host.run(5_000) { inRoom.onlineNames() == listOf("bob") })
        inRoom.roomOnlineUserPopupView!!.dismiss()

        // an empty seat's Invite lists the members; inviting one asks them up to that seat
        inRoom.vb.rvMic.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(host.run(3_000) { tapText(inRoom, inRoom.getString(R.string.invite)) })
        assertTrue(host.run(5_000) { "alice" in inRoom.onlineNames() })
        val aliceRow = inRoom.onlineRows().first { it.findViewById<TextView>(R.id.tvUserName).text.toString() == "alice" }
        aliceRow.findViewById<TextView>(R.id.tvInvite).performClick()
        assertTrue(host.run(5_000) { alice.pushed("noticeInviteMsg").isNotEmpty() })
        // The invite push carries the seat position that was tapped, 2.
        assertEquals(2, alice.pushed("noticeInviteMsg").single()["pos"].asInt)
        // After an invite the button text turns into a countdown ending in s.
        assertTrue(host.run(3_000) { aliceRow.findViewById<TextView>(R.id.tvInvite).text.endsWith("s") })
        alice.close()
        bob.close()
    }

    @Test
    fun theShareSheetCopiesSharesTheRoomTextAndSendsTheRoomToAFriend() {
        val me = LocalBackend.signedIn("sharer@example.test")
        val room = store.rooms.create(me).apply { name = "Share Room" }
        val friend = store.userOf("pal@example.test")
        // Makes the two mutual followers, each following the other and counted as the other's fan,
        // under the store's lock.
        synchronized(store) { me.following.add(friend.uid); friend.fans.add(me.uid); friend.following.add(me.uid); me.fans.add(friend.uid) }
        val inRoom = host.enterRoom(room, me)
        val sent = ArrayList<Intent>()
        // Records each ACTION_SEND intent the app starts and returns null, so the WhatsApp share
        // can be checked without leaving the test.
        host.answers[Intent.ACTION_SEND] = { sent.add(it); null }

        inRoom.vb.ivShare.performClick()
        assertTrue(host.run(3_000) { tapId(inRoom, R.id.llCopyLink) })
        val clipboard = inRoom.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link must contain the room id.
        assertTrue(host.run(5_000) { clipboard.primaryClip?.getItemAt(0)?.text?.contains(room.roomId.toString()) == true })

        inRoom.vb.ivShare.performClick()
        assertTrue(host.run(3_000) { tapId(inRoom, R.id.llWhatsapp) })
        assertTrue(host.run(5_000) { sent.isNotEmpty() })
        assertEquals("com.whatsapp", sent.single().`package`)
        assertTrue(sent.single().getStringExtra(Intent.EXTRA_TEXT)!!.contains("Share Room"))

        inRoom.vb.ivShare.performClick()
        assertTrue(host.run(3_000) { tapId(inRoom, R.id.llInvitation) })
        assertTrue(host.run(5_000) { tapText(inRoom, inRoom.getString(R.string.room_share_title)) })
        assertTrue(host.run(5_000) { host.latestToast() == inRoom.getString(R.string.share_successful) })
        // The friend's row now shows the countdown, either 60s or 59s depending on when the check
        // runs; tapping it tries a second share.
        assertTrue(host.run(3_000) { tapText(inRoom, "60s") || tapText(inRoom, "59s") })
        // a second share to the same friend waits for the cooldown
        assertTrue(host.run(5_000) { host.latestToast() != inRoom.getString(R.string.share_successful) })
    }

    /** Taps seat pos, then Profile: the user card of the member sitting there. */
    private fun AudioRoomActivity.openCard(pos: Int, name: String) {
        // Tapping an occupied seat opens its menu, and Profile opens the card, which is ready once
        // its name matches.
        vb.rvMic.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        assertTrue(host.run(3_000) { tapText(this, getString(R.string.profile)) })
        assertTrue(host.run(5_000) { shown<TextView>(R.id.tvUserName)?.text?.toString() == name })
    }

    private fun AudioRoomActivity.seatedMember(email: String, room: Rooms.Room, pos: Int): RoomMember {
        val m = RoomMember(host, store, store.userOf(email), room.roomId).entered()
        // The member joins the given seat over the socket, and the call returns only after the mic
        // adapter shows that uid at pos.
        m.send("joinChannel", "pos" to pos, "uid" to m.user.uid.toString())
        assertTrue(host.run(5_000) { roomMicAdapter.items[pos].mMember?.uid == m.user.uid })
        return m
    }

    @Test
    fun theUserCardFollowsMentionsReportsAndOpensTheGiftMenu() {
        val room = store.rooms.create(store.userOf("cardhost@example.test"))
        val me = LocalBackend.signedIn("viewer@example.test")
        val inRoom = host.enterRoom(room, me)
        val alice = inRoom.seatedMember("alice@example.test", room, 0)

        inRoom.openCard(0, "alice")
        assertTrue(host.run(5_000) { inRoom.shown<TextView>(R.id.tvFollowAction)?.text == inRoom.getString(R.string.follow) })
        inRoom.tap(R.id.llFollowAction)
        // The follow must reach both the store, through me.following, and the button text.
        assertTrue(host.run(5_000) { alice.user.uid in me.following && inRoom.shown<TextView>(R.id.tvFollowAction)?.text == inRoom.getString(R.string.followed) })
        // No condition is checked here; it only lets a second pass before the same button is
        // tapped again.
        host.run(1_000)
        inRoom.tap(R.id.llFollowAction)
        assertTrue(host.run(5_000) { alice.user.uid !in me.following })

        inRoom.tap(R.id.ivReportUser)
        assertTrue(host.run(3_000) { tapText(inRoom, inRoom.getString(R.string.report_2)) })
        // Report option report_2 must be stored with tipOffType 2 against alice's uid.
        assertTrue(host.run(5_000) { RoomUsersApi.of(store).reports().any { it["targetUid"] == alice.user.uid && it["tipOffType"] == 2 } })

        assertTrue(inRoom.tap(R.id.llMentionAction))
        // The mention closes the card, opens the chat input and fills it with @alice followed by a
        // space.
        assertTrue(host.run(3_000) { inRoom.vb.etChatInput.isShown && inRoom.vb.etChatInput.text.toString() == "@alice " })

        // The card is opened again because the mention closed it.
        inRoom.openCard(0, "alice")
        assertTrue(inRoom.tap(R.id.llGiftAction))
        assertTrue(host.run(3_000) { inRoom.giftMenuPopupView != null })
        alice.close()
    }

    @Test
    fun mutingASpeakerForOneselfShowsTheirSeatMicOff() {
        val room = store.rooms.create(store.userOf("lmhost@example.test"))
        val inRoom = host.enterRoom(room, LocalBackend.signedIn("lmviewer@example.test"))
        val fay = inRoom.seatedMember("fay@example.test", room, 4)
        // Reads the mic-off icon on seat 4's item view, which is visible only while that seat is
        // shown as muted.
        fun micOff() = inRoom.vb.rvMic.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.ivMicInactive).isShown
        assertTrue(!micOff())
        inRoom.openCard(4, "fay")
        // The mute on the card changes only how this viewer hears fay; the test then expects her
        // seat to show the mic off.
        assertTrue(inRoom.tap(R.id.ivLocalMuteState))
        assertTrue(host.run(5_000) { micOff() })
        fay.close()
    }

    @Test
    fun aMembersCardShowsTheirCouple() {
        val room = store.rooms.create(store.userOf("cphost@example.test"))
        val inRoom = host.enterRoom(room, LocalBackend.signedIn("cpviewer@example.test"))
        val dave = inRoom.seatedMember("dave@example.test", room, 3)
        val erin = RoomMember(host, store, store.userOf("erin@example.test"), room.roomId).entered()
        CoupleApi.of(store).pair(dave.user.uid, erin.user.uid)
        // a gift between them: 150 exp for the couple, of level 2's 100 to 400
        GiftApi.of(store).run { if (gift(94) == null) tabs += GiftApi.Tab(94, "Love").apply { gifts += GiftApi.Gift(94, "Kiss", 10).apply { expAddon = 150 } } }
        // Exactly one Kiss's price, so the send of one gift can be paid for.
        dave.user.balanceCoin = 10
        // 200 is what sendGift returns for this one send of gift 94.
        assertEquals(200, dave.sendGift(94, erin.user))
        inRoom.openCard(3, "dave")
        assertTrue(host.run(5_000) { inRoom.shown<TextView>(R.id.tvCpOtherName)?.text == "erin" })
        assertEquals("LV.2", inRoom.shown<TextView>(R.id.tvCpLevel)!!.text.toString())
        // With 150 exp at level 2, whose range runs from 100 to 400, 400 − 150 leaves 250 to the
        // next level.
        assertEquals(inRoom.getString(R.string.exp_to_next_level, "250"), inRoom.shown<TextView>(R.id.tvCpExp)!!.text.toString())
        dave.close()
        erin.close()
    }

    @Test
    fun theOwnerSeesTheModeratorActionsAndBansAMemberFromTheMic() {
        val me = LocalBackend.signedIn("cardowner@example.test")
        val room = store.rooms.create(me)
        val inRoom = host.enterRoom(room, me)
        val bob = inRoom.seatedMember("bob@example.test", room, 1)

        inRoom.openCard(1, "bob")
        // The owner's card must show the moderator, admin, lock-seat, kick and follow actions.
        listOf(R.id.llModeratorActions, R.id.llAdminAction, R.id.flLockSeatAction, R.id.flKickMicAction, R.id.llFollowAction).forEach {
            assertTrue(inRoom.shown<View>(it) != null)
        }
        assertTrue(inRoom.tap(R.id.flMuteAudioAction))
        // The mic ban reaches bob as a banMicNotice with isBanMic set to 1.
        assertTrue(host.run(5_000) { bob.pushed("banMicNotice") { it["isBanMic"].asInt == 1 }.isNotEmpty() })

        // the card closed on the ban; again, to take bob off his seat
        host.run(500)
        inRoom.openCard(1, "bob")
        assertTrue(inRoom.tap(R.id.flKickMicAction))
        // The kick empties seat 1 in the mic adapter.
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[1].mMember == null })
        bob.close()
    }

    @Test
    fun aGuestSeesNoModeratorActionsOnAnotherMembersCard() {
        val room = store.rooms.create(store.userOf("roleowner@example.test"))
        val me = LocalBackend.signedIn("roleguest@example.test")
        val inRoom = host.enterRoom(room, me)
        val carol = inRoom.seatedMember("carol@example.test", room, 2)
        inRoom.openCard(2, "carol")
        assertTrue(inRoom.shown<View>(R.id.llFollowAction) != null)
        // A guest sees the follow action but no moderator, admin or leave-mic view on another
        // member's card.
        listOf(R.id.llModeratorActions, R.id.llAdminAction, R.id.ivLeaveMic).forEach { assertTrue(inRoom.shown<View>(it) == null) }
        carol.close()
    }
}

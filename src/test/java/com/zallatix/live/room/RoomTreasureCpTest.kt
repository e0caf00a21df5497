/*
 * Tests the room's treasure box and CP requests against the local backend, with a hosted
 * AudioRoomActivity. Before each test the app is pointed at the local server and the gift
 * catalogue is reset to one tab. The signed-in user enters a room, and RoomMember brings in the
 * other members. Each test drives the screen by clicks, then checks the views, the store and the
 * pushes that reach the other members. The host is closed after each test.
 */
package com.zallatix.live.room

import android.view.View
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.CoupleApi
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.Rooms
import com.zallatix.live.server.Store
import com.zallatix.live.server.TreasureBoxApi
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/** The room's treasure box (filled by the gifts sent in the room) and CP requests (a CP gift asks, the receiver answers). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomTreasureCpTest {
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        // Clears every tab and adds one that holds a 600-coin Crown and a 100-coin CP gift, so ids
        // 31 and 32 mean the same thing in every test.
        GiftApi.of(store).tabs.apply {
            clear()
            add(GiftApi.Tab(1, "Hot").apply {
                gifts += GiftApi.Gift(31, "Crown", 600)
                gifts += GiftApi.Gift(32, "Heart lock", 100).apply { cp = true }
            })
        }
    }

    @After
    fun end() = host.close()

    /**
     * All texts under every window root of the activity, so text in popups and sheets is found as
     * well as text in the main layout.
     */
    private fun AudioRoomActivity.texts() = roots(this).flatMap { host.texts(it) }

    @Test
    fun theGiftsFillTheTreasureBoxWhoseDetailOpensFromTheRoomAndItsRewardReachesTheRoom() {
        // The reward table for level 1: 50 coins named Coins, which the later chat row and balance
        // check rely on.
        TreasureBoxApi.of(store).rewards[1] = listOf(mapOf("siteNum" to 1, "rewardType" to 1, "rewardId" to 0, "rewardUnitCount" to 50, "rewardName" to "Coins"))
        val room = store.rooms.create(store.userOf("tcp.box.host@example.test"))
        val guest = RoomMember(host, store, store.userOf("tcp.box.guest@example.test"), room.roomId).entered()
        val me = LocalBackend.signedIn("tcp.box.fan@example.test").apply { balanceCoin = 2000 }
        val inRoom = host.enterRoom(room, me)
        inRoom.vb.btnGift.performClick()
        val menu = inRoom.giftMenuPopupView!!
        // The send must not happen before the gift pager has loaded and selects Crown at position
        // 0.
        assertTrue(host.run(5_000) { menu.giftPagerAdapter?.getSelectedGift(0)?.giftName == "Crown" })
        menu.vb.tvSendToAllMode.performClick()
        menu.vb.btnSend.performClick()
        // 600 of the first level's 1,000
        assertTrue(host.run(5_000) { inRoom.vb.pbTreasureBoxProgress.progress == 60 })
        inRoom.vb.flTreasureBox.performClick()
        // The box detail shows the 600 progress against the 1,000 goal in short form, as 600/1K.
        assertTrue(host.run(5_000) { "600/1K" in inRoom.texts() })
        tapId(inRoom, R.id.tvTreasureBoxClose)

        // the second crown fills the box: the countdown, then the reward (the top sender gets 50 coins, told in the chat) and the next level's box
        inRoom.vb.btnGift.performClick()
        menu.vb.btnSend.performClick()
        assertTrue(host.run(5_000) { inRoom.vb.ivTreasureBoxCountDown.visibility == View.VISIBLE })
        assertTrue(host.run(10_000) { guest.pushed("noticeTreasureBoxMsg") { it["data"].asJsonObject.has("createTreasureBox") }.isNotEmpty() })
        // Two Crown sends take 1,200 off the 2,000 balance, and the 50-coin reward comes back,
        // which leaves 850.
        assertEquals(2000L - 1200 + 50, me.balanceCoin)
        assertTrue(host.run(5_000) { inRoom.vb.pbTreasureBoxProgress.progress == 0 })
        // the winner's row in the room's chat, once the box animation is over
        assertTrue(host.run(10_000) { "tcp.box.fan: Coins x50" in inRoom.texts() })
        guest.close()
    }

    /** [sender] sends the CP gift to [to] as the app does, then the request dialog shows in [inRoom]. */
    private fun cpRequest(room: Rooms.Room, sender: RoomMember, to: Store.User, inRoom: AudioRoomActivity) {
        // Exactly the CP gift's price of 100, so the send can pay for one gift and no more.
        sender.user.balanceCoin = 100
        val token = store.openSession(sender.user.uid).accessToken
        // The gift is sent over plain HTTP with a fresh session token, as the app would, instead
        // of through the screen; targetUidsStr names the receiver alone.
        val send = URL("${LocalBackend.server.httpBase()}/api/roomGift/send?token=$token&roomUid=${room.ownerUid}&giftId=32&giftNum=1&targetUidsStr=${to.uid}")
            .openConnection() as HttpURLConnection
        send.requestMethod = "POST"
        assertEquals(200, send.responseCode)
        assertTrue(host.run(5_000) { roots(inRoom).any { it.findViewById<View>(R.id.btnAccept)?.isShown == true } })
    }

    @Test
    fun anAcceptedCpRequestMakesACoupleTheRoomHears() {
        val room = store.rooms.create(store.userOf("tcp.cp.host@example.test"))
        val sender = RoomMember(host, store, store.userOf("tcp.cp.asker@example.test"), room.roomId).entered()
        val me = LocalBackend.signedIn("tcp.cp.asked@example.test")
        val inRoom = host.enterRoom(room, me)
        cpRequest(room, sender, me, inRoom)
        assertTrue(tapId(inRoom, R.id.btnAccept))
        // Acceptance must show in two places: a chat row of item type 11 in the receiver's room,
        // and a noticeCpResponse push to the sender.
        assertTrue(host.run(5_000) { inRoom.vb.vChatMessage.messageHistory.any { it.itemType == 11 } && sender.pushed("noticeCpResponse").isNotEmpty() })
        assertEquals(sender.user.uid, CoupleApi.of(store).couple(me.uid))
        // Status 1 marks an accepted request; the rejection test expects status 2 instead.
        assertEquals(1, sender.pushed("noticeCpResponse").single()["data"].asJsonObject["status"].asInt)
        sender.close()
    }

    @Test
    fun aRejectedCpRequestMakesNoCoupleAndTheSenderHearsTheNo() {
        val room = store.rooms.create(store.userOf("tcp.no.host@example.test"))
        val sender = RoomMember(host, store, store.userOf("tcp.no.asker@example.test"), room.roomId).entered()
        val me = LocalBackend.signedIn("tcp.no.asked@example.test")
        val inRoom = host.enterRoom(room, me)
        cpRequest(room, sender, me, inRoom)
        assertTrue(tapId(inRoom, R.id.btnReject))
        assertTrue(host.run(5_000) { sender.pushed("noticeCpResponse").isNotEmpty() })
        assertEquals(2, sender.pushed("noticeCpResponse").single()["data"].asJsonObject["status"].asInt)
        assertNull(CoupleApi.of(store).couple(me.uid))
        // A rejection must send the sender no noticeCpSuccess push, and the store must record no
        // couple.
        assertTrue(sender.pushed("noticeCpSuccess").isEmpty())
        sender.close()
    }
}

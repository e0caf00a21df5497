/*
 * Tests seat actions in the audio room against the local server. The app under test is one user.
 * RoomMember objects act as other users over their own sockets: they send events and record the
 * pushes they receive. A test taps a seat or button, picks a menu entry, then waits until both the
 * app's seat list and another member's recorded pushes match. Kicking is done with a plain HTTP
 * call to the room manager API.
 */
package com.zallatix.live.room

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.service.RoomForegroundService
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import org.junit.After
import java.net.HttpURLConnection
import java.net.URL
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
class RoomSeatActionsTest {
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun end() = host.close()

    private fun AudioRoomActivity.tapSeat(pos: Int, action: String) {
        // Opens the seat's menu by clicking its row; the row must already be bound, or the !!
        // fails. It then retries tapping the action's visible text for up to 3 s.
        vb.rvMic.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        assertTrue(host.run(3_000) { tapText(this, action) })
    }

    @Test
    fun theOwnerLocksSeatsAndTakesAMemberOffWhileTheOthersSeeIt() {
        val me = LocalBackend.signedIn("roomowner@example.test")
        val room = store.rooms.create(me)
        val inRoom = host.enterRoom(room, me)
        val member = RoomMember(host, store, store.userOf("sitter@example.test"), room.roomId).entered()
        member.send("joinChannel", "pos" to 0, "uid" to member.user.uid.toString())
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[0].mMember?.uid == member.user.uid })
        // locked and lockPushes read live state on every call, so they can be used inside host.run
        // conditions.
        fun locked(pos: Int) = inRoom.roomMicAdapter.items[pos].mMicInfo.isLock == 1
        // Counts every micStateUpdateNotice the member has received, so each lock or unlock step
        // below must add exactly one: 1, 2, 3, then 4.
        fun lockPushes() = member.pushed("micStateUpdateNotice").size

        inRoom.tapSeat(1, inRoom.getString(R.string.lock_seat))
        assertTrue(host.run(5_000) { locked(1) && lockPushes() == 1 })
        // a locked seat can't be taken
        member.send("joinChannel", "pos" to 1, "uid" to member.user.uid.toString())
        // A wait with no condition just lets 500 ms pass. If the join on the locked seat were
        // wrongly accepted, it would have time to move the member before the check that they are
        // still on seat 0.
        host.run(500)
        assertEquals(member.user.uid, inRoom.roomMicAdapter.items[0].mMember?.uid)
        inRoom.tapSeat(1, inRoom.getString(R.string.unlock_seat))
        assertTrue(host.run(5_000) { !locked(1) && lockPushes() == 2 })

        // Lock-all is opened from seat 4's menu. It locks seats 1 to 8, while seat 0, held by the
        // member, stays unlocked. A single push covers all eight seats.
        inRoom.tapSeat(4, inRoom.getString(R.string.lock_all_seats))
        assertTrue(host.run(5_000) { (1..8).all { locked(it) } && !locked(0) && lockPushes() == 3 })
        inRoom.tapSeat(4, inRoom.getString(R.string.unlock_all_seats))
        assertTrue(host.run(5_000) { (0..8).none { locked(it) } && lockPushes() == 4 })

        inRoom.tapSeat(0, inRoom.getString(R.string.remove))
        // Seat 0 must be empty and the member must have received a noticeMicUpdate with type 2,
        // unlike the type 1 that the invite test waits for when someone is seated.
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[0].mMember == null && member.pushed("noticeMicUpdate") { it["type"].asInt == 2 }.isNotEmpty() })
        member.close()
    }

    @Test
    fun anInvitedMemberAcceptsAndTakesTheLockedSeat() {
        // This RoomMember is never entered (room 0) and is used only for its user. host2 below is
        // the owner's connection inside the room.
        val owner = RoomMember(host, store, store.userOf("inviter@example.test"), 0)
        val room = store.rooms.create(owner.user)
        val me = LocalBackend.signedIn("invitee@example.test")
        val inRoom = host.enterRoom(room, me)
        val host2 = RoomMember(host, store, owner.user, room.roomId).entered()
        // isAll 0 with positionStr "3" locks only seat 3.
        host2.send("lockMic", "isAll" to 0, "positionStr" to "3")
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[3].mMicInfo.isLock == 1 })

        host2.send("inviteMic", "uid" to me.uid, "pos" to 3)
        assertTrue(host.run(5_000) { inRoom.inviteUpMicDialog?.isShow == true })
        assertTrue(tapId(inRoom, R.id.btnAccept))
        val seated = { host2.pushed("noticeMicUpdate") { it["type"].asInt == 1 } }
        // The invitee ends up on locked seat 3, and the owner's connection sees exactly one type 1
        // noticeMicUpdate, for position 3.
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[3].mMember?.uid == me.uid && seated().isNotEmpty() })
        assertEquals(3, seated().single()["pos"].asInt)
        host2.close()
    }

    @Test
    fun aSeatedMemberClosesAndOpensTheirOwnMicAndTheOthersSeeIt() {
        val owner = store.userOf("micowner@example.test")
        val room = store.rooms.create(owner)
        val me = LocalBackend.signedIn("micuser@example.test")
        val inRoom = host.enterRoom(room, me)
        val other = RoomMember(host, store, owner, room.roomId).entered()
        inRoom.takeMic(2, null)
        // Seating through takeMic must also take RTCManager out of the audience role.
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[2].mMember?.uid == me.uid && !RTCManager.isAudienceRole })
        // Lists isCloseMic from each micCloseUpdateNotice the owner received, in order, so [1] and
        // then [1, 0] mean one close followed by one reopen.
        fun closed() = other.pushed("micCloseUpdateNotice").map { it["user"].asJsonObject["isCloseMic"].asInt }
        // the mic button looks selected while the mic is open
        assertTrue(host.run(2_000) { inRoom.vb.btnMic.isShown && inRoom.vb.btnMic.isSelected })
        assertTrue(tapId(inRoom, R.id.btnMic))
        assertTrue(host.run(5_000) { closed() == listOf(1) && RTCManager.isMuteRecord && !inRoom.vb.btnMic.isSelected })
        assertTrue(tapId(inRoom, R.id.btnMic))
        assertTrue(host.run(5_000) { closed() == listOf(1, 0) && !RTCManager.isMuteRecord && inRoom.vb.btnMic.isSelected })
        other.close()
    }

    @Test
    fun aMemberKickedOutByTheOwnerLeavesTheRoom() {
        val owner = store.userOf("kicker@example.test")
        val room = store.rooms.create(owner)
        val me = LocalBackend.signedIn("kicked@example.test")
        val inRoom = host.enterRoom(room, me)
        // while in a room its foreground service runs
        assertEquals(RoomForegroundService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()?.component?.className)
        val token = store.openSession(owner.uid).accessToken
        // The kick is a POST carrying the owner's session token, with the room and target as query
        // parameters and time=1 passed as is.
        val kick = URL("${LocalBackend.server.httpBase()}/api/roomMgr/kickOutUser?token=$token&roomId=${room.roomId}&targetUid=${me.uid}&time=1")
            .openConnection() as HttpURLConnection
        kick.requestMethod = "POST"
        assertEquals(200, kick.responseCode)
        // The kicked user's room screen must finish, and the server must drop them from the room's
        // online set.
        assertTrue(host.run(5_000) { inRoom.isFinishing && me.uid !in room.online })
    }
}

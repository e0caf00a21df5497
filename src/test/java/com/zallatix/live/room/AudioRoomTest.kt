/*
 * Drives the audio room screen under Robolectric against the local backend, with rooms and users
 * created straight in the backend store. Each test signs a user in and enters a room through
 * AppHost. RoomMember objects act as other people on the room socket: they send socket messages,
 * post HTTP requests and collect the pushes they receive. Assertions read both sides, the
 * activity's views and RoomDataManager on the app side, and the store's room state or the member's
 * pushes on the server side. Setup points the app at the server and grants the microphone
 * permission before each test, and the host is closed after each one.
 */
package com.zallatix.live.room

import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.Rooms
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.showExitTipDialog
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.WebsocketManager
import android.view.KeyEvent
import com.google.gson.JsonParser
import java.net.URL
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.core.view.isVisible
import com.fenvebex.stickman.fighting.squad.idle.master.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
class AudioRoomTest {
    /**
     * the store comes from the shared LocalBackend server, so rooms and users made here are the
     * ones the app sees once pointApp has run.
     */
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        // RECORD_AUDIO is granted before any screen starts, so rooms are entered with the
        // microphone permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun end() = host.close()

    /**
     * the owner is the account keyed as google:<email> in the US, with sex 1 and the given
     * nickname set before the room is created for them.
     */
    private fun roomOf(email: String, name: String): Rooms.Room {
        val owner = store.userForAccount("google:$email", "US").apply { sex = 1; nickname = name }
        return store.rooms.create(owner)
    }

    @Test
    fun enterMinimizeReturnAndLeaveARoom() {
        val room = roomOf("dj@example.test", "DJ Room")
        val me = LocalBackend.signedIn("guest@example.test")
        // the member enters over its own socket first and takes seat 3 with joinChannel, so the
        // room already has someone seated when the app arrives.
        val member = RoomMember(host, store, store.userOf("stayer@example.test"), room.roomId).entered()
        member.send("joinChannel", "pos" to 3, "uid" to member.user.uid.toString())
        // the room is started from this MainActivity instance, and the minimize below must return
        // to that same instance.
        assertTrue(host.launch().run(20_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        AudioRoomActivity.start(main, room.roomId.toString())
        // entering counts only once the room activity is on top and the server lists the signed-in
        // uid as online.
        assertTrue(host.run(20_000) { host.current is AudioRoomActivity && me.uid in room.online })
        val inRoom = host.current as AudioRoomActivity
        // shown searches the chat history for a message containing the text; seat3 below reads the
        // texts of the mic list's fourth holder, and is empty while that holder is not laid out.
        fun AudioRoomActivity.shown(text: String) = vb.vChatMessage.messageHistory.any { it.textContent?.contains(text) == true }
        fun AudioRoomActivity.seat3() = vb.rvMic.findViewHolderForAdapterPosition(3)?.itemView?.let { host.texts(it) }.orEmpty()
        member.send("textMsg", "content" to "before the break")
        assertTrue(host.run(5_000) { inRoom.shown("before the break") && "stayer" in inRoom.seat3() })
        // RoomDataManager keeps the current room id as a string while the user is inside; the end
        // of the flow checks that it has been emptied.
        assertEquals(room.roomId.toString(), RoomDataManager.roomId)

        // minimize (Back asks): the room closes, the main screen shows the mini-room bar, which returns to the room
        inRoom.onBackPressedDispatcher.onBackPressed()
        // the short run lets the sheet that Back opens be added before its first fragment is read.
        host.run(500)
        // fragments.first() relies on the sheet being the only fragment; its ivMinimize choice
        // closes the room and keeps it in the mini-room bar.
        inRoom.supportFragmentManager.fragments.first().requireView().findViewById<View>(R.id.ivMinimize).performClick()
        assertTrue(host.run(5_000) { host.current === main && main.vb.clMiniRoom.isVisible })
        main.vb.clMiniRoom.performClick()
        assertTrue(host.run(10_000) { host.current is AudioRoomActivity })
        val back = host.current as AudioRoomActivity
        // a return through the bar is marked by KEY_IS_MINIMIZE_RETURN_ROOM, and mRoomId must
        // still name the same room.
        assertTrue(back.intent.getBooleanExtra(AudioRoomActivity.KEY_IS_MINIMIZE_RETURN_ROOM, false))
        assertEquals(room.roomId.toString(), back.mRoomId)
        // the room shows as it is: the seated member, the chat from before, and the gift button opens the gift menu
        assertTrue(host.run(5_000) { "stayer" in back.seat3() && back.shown("before the break") })
        back.vb.btnGift.performClick()
        assertTrue(host.run(5_000) { back.giftMenuPopupView?.vb?.root?.isShown == true })

        // leave: the room is left for good and the bar stays hidden
        back.showExitTipDialog()
        host.run(500)
        // showExitTipDialog opens the same kind of sheet, and this time its ivExit choice is
        // taken.
        back.supportFragmentManager.fragments.first().requireView().findViewById<View>(R.id.ivExit).performClick()
        assertTrue(host.run(5_000) { host.current === main })
        assertFalse(main.vb.clMiniRoom.isVisible)
        // orEmpty makes a null room id count the same as an empty one.
        assertEquals("", RoomDataManager.roomId.orEmpty())
        // the member who stays no longer finds the user in the room's online list
        val token = store.openSession(member.user.uid).accessToken
        // onlineUids reads data.list[].uid from the onlineUser list reply; every call fetches
        // again, so the wait below keeps polling the server.
        fun onlineUids() = JsonParser.parseString(URL("${LocalBackend.server.httpBase()}/api/room/onlineUser/list?token=$token&roomId=${room.roomId}").readText())
            .asJsonObject["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject["uid"].asLong }
        // only the member's uid may remain: the signed-in user has left for good and the owner
        // never entered.
        assertTrue(host.run(5_000) { onlineUids() == listOf(member.user.uid) })
        member.close()
    }

    @Test
    fun aLockedRoomAsksForItsPasswordAndRefusesAWrongOne() {
        // the password is set on the store's room before the app starts it, so entering has to
        // prompt for it.
        val room = roomOf("secret@example.test", "Secret Room").apply { password = "123456" }
        val me = LocalBackend.signedIn("visitor@example.test")
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        AudioRoomActivity.start(host.current!!, room.roomId.toString())
        // ShadowDialog.getLatestDialog returns the last dialog created, and it must be showing
        // before its input can be filled.
        assertTrue(host.run(10_000) { host.current is AudioRoomActivity && ShadowDialog.getLatestDialog()?.isShowing == true })
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // enter fills the dialog's input and taps its positive button; the same prompt object is
        // used for both tries.
        fun enter(password: String) {
            prompt.findViewById<EditText>(R.id.dialog_input)!!.setText(password)
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        enter("654321")
        assertTrue(host.run(5_000) { host.latestToast() == "wrong password" })
        // after the wrong password the prompt is still open and the user is still not in the
        // room's online set.
        assertTrue(prompt.isShowing && me.uid !in room.online)
        enter("123456")
        assertTrue(host.run(5_000) { me.uid in room.online })
        assertFalse(prompt.isShowing)
        // the loading shown while the password was checked closes once the room is entered
        val inRoom = host.current as AudioRoomActivity
        // isSocketEnterRoom marks that the socket join has answered; by then the loading dialog
        // must be closed.
        assertTrue(host.run(5_000) { inRoom.isSocketEnterRoom && !inRoom.loadingDialog.dialog.isShowing })
    }

    /**
     * enter signs the email in and lets the host run the whole launch and room entry, returning
     * the room activity.
     */
    private fun enter(room: Rooms.Room, email: String) = host.enterRoom(room, LocalBackend.signedIn(email))

    @Test
    fun theRoomsSeatsShowOnEnteringWithWhoSitsOnThem() {
        val room = roomOf("seats@example.test", "Seats Room")
        // the background is set on the store's room before anyone enters, so it arrives with the
        // room's data.
        room.backgroundUrl = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg=="
        val member = RoomMember(host, store, store.userOf("singer@example.test"), room.roomId).entered()
        // the frame id is set on the server's user after the member enters but before it takes a
        // seat, so the seat data carries it.
        member.user.avatarFrameId = 9 // a frame worn from the backpack shows on the seat
        member.send("joinChannel", "roomId" to room.roomId.toString(), "pos" to 2, "uid" to member.user.uid.toString())
        val inRoom = enter(room, "listener@example.test")
        // all nine seats have to be in the adapter before items[2] and the other seats are
        // checked.
        assertTrue(host.run(5_000) { inRoom.vb.rvMic.adapter?.itemCount == 9 })
        // the header names the room from the start
        assertTrue(inRoom.vb.vRoomInfo.isShown)
        assertTrue(listOf("Seats Room", "ID: ${room.roomId}").all { it in host.texts(inRoom.vb.vRoomInfo) })
        // and the background its owner set before
        assertTrue(host.run(5_000) { inRoom.vb.ivRoomBackground.drawable != null })
        assertEquals(member.user.uid, inRoom.roomMicAdapter.items[2].mMember?.uid)
        assertEquals(9, inRoom.roomMicAdapter.items[2].mMember?.avatarFrameId)
        // every seat except index 2, which the singer took, must be empty.
        assertTrue(inRoom.roomMicAdapter.items.filterIndexed { i, _ -> i != 2 }.all { it.mMember == null })
        member.close()
    }

    @Test
    fun takingAndLeavingASeatReachesTheOtherMembers() {
        val room = roomOf("stage@example.test", "Stage Room")
        val inRoom = enter(room, "climber@example.test")
        // the same account key gives back the signed-in user, whose uid is then checked on the
        // seat.
        val me = store.userForAccount("google:climber@example.test", "US")
        val member = RoomMember(host, store, store.userOf("watcher@example.test"), room.roomId).entered()
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items.size == 9 })
        // seatPush returns the pushData of the first noticeMicUpdate push of the given type; the
        // checks below pair type 1 with taking a seat and type 2 with leaving it.
        fun seatPush(type: Int) = member.pushes.firstOrNull {
            it["path"].asString == "noticeMicUpdate" && it["pushData"].asJsonObject["type"].asInt == type
        }?.getAsJsonObject("pushData")

        // takeMic(0, null) asks for seat 0; both the app's seat list and the member's push have to
        // show it.
        inRoom.takeMic(0, null)
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[0].mMember?.uid == me.uid && seatPush(1) != null })
        assertEquals(0, seatPush(1)!!["pos"].asInt)
        assertEquals(me.uid, seatPush(1)!!["user"].asJsonObject["uid"].asLong)
        // btnEmo shows while the user sits on a seat and is hidden again after leaving.
        assertTrue(inRoom.vb.btnEmo.isVisible)

        // a seat that is taken is refused
        member.send("joinChannel", "roomId" to room.roomId.toString(), "pos" to 0, "uid" to member.user.uid.toString())
        // a refused join sends nothing to wait for, so a fixed 500 ms run comes before checking
        // that seat 0 is unchanged.
        host.run(500)
        assertEquals(me.uid, inRoom.roomMicAdapter.items[0].mMember?.uid)

        inRoom.apiLeaveMic()
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[0].mMember == null && seatPush(2) != null })
        assertFalse(inRoom.vb.btnEmo.isVisible)
        member.close()
    }

    @Test
    fun aRoomLockedWhileInsideIsToldOnce() {
        val room = roomOf("locker@example.test", "Lock Room")
        val inRoom = enter(room, "insider@example.test")
        // the owner is never entered; post sends an HTTP request in the owner's name and returns
        // the status code.
        val owner = RoomMember(host, store, store.user(room.ownerUid), room.roomId)
        // tips counts the chat lines whose text equals the given string resource.
        fun tips(id: Int) = inRoom.vb.vChatMessage.messageHistory.count { it.textContent == inRoom.getString(id) }
        assertEquals(200, owner.post("/api/room/updateRoomInfo", "roomUid=${room.ownerUid}&roomPassword=123456"))
        assertTrue(host.run(5_000) { tips(R.string.open_private_room_tip) == 1 })
        // a later change to the still locked room does not tell it again
        assertEquals(200, owner.post("/api/room/updateRoomInfo", "roomUid=${room.ownerUid}&isRoomChatMute=1"))
        // waiting for the mute tip shows that the second update has been handled before the lock
        // tip's count is checked again.
        assertTrue(host.run(5_000) { tips(R.string.everyone_can_not_send) == 1 })
        assertEquals(1, tips(R.string.open_private_room_tip))
    }

    @Test
    fun aSubHostWhoIsRemovedIsNotToldTheyWereMadeOne() {
        val room = roomOf("chief@example.test", "Chief Room")
        val me = LocalBackend.signedIn("deputy@example.test")
        // the user is made a sub host in the store before entering, so the app starts out with
        // that role.
        synchronized(room) { room.subHosts.add(me.uid) }
        val inRoom = host.enterRoom(room, me)
        val owner = RoomMember(host, store, store.user(room.ownerUid), room.roomId)
        // status=0 removes the role, and sid takes the user's userId rather than the uid.
        assertEquals(200, owner.post("/api/roomSubHost/set", "roomId=${room.roomId}&sid=${me.userId}&status=0"))
        // the map is keyed by the uid as a string, and false marks the removed role.
        assertTrue(host.run(5_000) { RoomDataManager.mRoomSubHostMap[me.uid.toString()] == false })
        host.run(1_000) // a toast shows a moment after it is asked for
        // after the removal, the toast for being made a sub host must not be the latest one.
        assertNotEquals(inRoom.getString(R.string.you_set_as_room_sub_host), host.latestToast())
    }

    @Test
    fun chatMessagesReachTheRoomAndABlankOneIsNotSent() {
        val room = roomOf("talk@example.test", "Talk Room")
        val inRoom = enter(room, "talker@example.test")
        val member = RoomMember(host, store, store.userOf("friend@example.test"), room.roomId).entered()
        fun shown(text: String) = inRoom.vb.vChatMessage.messageHistory.any { it.textContent?.contains(text) == true }

        // the chat button opens the bar that the room hides until then
        assertFalse(inRoom.vb.etChatInput.isShown)
        // tapId taps the view with the given id and reports whether it did.
        assertTrue(tapId(inRoom, R.id.btnChat))
        assertTrue(host.run(2_000) { inRoom.vb.etChatInput.isShown && inRoom.vb.ivSend.isShown })
        fun send(text: String) {
            inRoom.vb.etChatInput.setText(text)
            // only the ENTER key-up is dispatched, and that alone submits the input.
            inRoom.vb.etChatInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        // a blank message gives a toast, and nothing reaches the member.
        send("   ")
        assertTrue(host.run(2_000) { host.latestToast() != null })
        assertTrue(member.pushed("noticeTextMsg").isEmpty())

        send("hello room")
        assertTrue(host.run(5_000) { shown("hello room") && member.pushes.any { it["path"].asString == "noticeTextMsg" } })
        // a sent message empties the input.
        assertEquals("", inRoom.vb.etChatInput.text.toString())

        member.send("textMsg", "roomId" to room.roomId.toString(), "content" to "hi from the floor")
        assertTrue(host.run(5_000) { shown("hi from the floor") })
        member.close()
    }

    @Test
    fun twoRequestsSentBeforeTheRoomSocketReconnectsAreBothAnswered() {
        enter(roomOf("drop@example.test", "Drop Room"), "twice@example.test")
        // mSocketManager is the app's current socket manager; its client is closed directly to
        // drop the connection while in the room.
        val dropped = AppWebsocketClient.mSocketManager!!
        dropped.client!!.close() // in the room, the connection drops
        assertTrue(host.run(5_000) { dropped.status == WebsocketManager.StatusEnum.CLOSED })
        val answered = mutableListOf<String>()
        // request sends a loop message and records the name on success, or the name and the
        // message on error.
        fun request(name: String) = AppWebsocketClient.send(BaseSocketReq<Any?>("loop", null), object : AppWebsocketClient.SocketSendCallback() {
            override fun onSuccess(data: String) { answered += name }
            override fun onError(code: Int, message: String) { answered += "$name: $message" }
        })
        request("first")
        request("second")
        assertTrue(host.run(10_000) { answered.size == 2 })
        // both callbacks must have fired in sending order with no error, since an error would be
        // recorded as "first: <message>".
        assertEquals(listOf("first", "second"), answered)
    }
}

package com.zallatix.live.room

import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.Rooms
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.showExitTipDialog
import com.zallatix.live.manager.RoomDataManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.core.view.isVisible
import com.fenvebex.stickman.fighting.squad.idle.master.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun end() = host.close()

    private fun roomOf(email: String, name: String): Rooms.Room {
        val owner = store.userForAccount("google:$email", "US").apply { sex = 1; nickname = name }
        return store.rooms.create(owner)
    }

    @Test
    fun enterMinimizeReturnAndLeaveARoom() {
        val room = roomOf("dj@example.test", "DJ Room")
        val me = LocalBackend.signedIn("guest@example.test")
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        AudioRoomActivity.start(main, room.roomId.toString())
        assertTrue(host.run(10_000) { host.current is AudioRoomActivity && me.uid in room.online })
        val inRoom = host.current as AudioRoomActivity
        assertEquals(room.roomId.toString(), RoomDataManager.roomId)

        // minimize: the room closes, the main screen shows the mini-room bar, which returns to the room
        inRoom.showExitTipDialog()
        host.run(500)
        inRoom.supportFragmentManager.fragments.first().requireView().findViewById<View>(R.id.ivMinimize).performClick()
        assertTrue(host.run(5_000) { host.current === main && main.vb.clMiniRoom.isVisible })
        main.vb.clMiniRoom.performClick()
        assertTrue(host.run(10_000) { host.current is AudioRoomActivity })
        val back = host.current as AudioRoomActivity
        assertTrue(back.intent.getBooleanExtra(AudioRoomActivity.KEY_IS_MINIMIZE_RETURN_ROOM, false))
        assertEquals(room.roomId.toString(), back.mRoomId)

        // leave: the room is left for good and the bar stays hidden
        back.showExitTipDialog()
        host.run(500)
        back.supportFragmentManager.fragments.first().requireView().findViewById<View>(R.id.ivExit).performClick()
        assertTrue(host.run(5_000) { host.current === main })
        assertFalse(main.vb.clMiniRoom.isVisible)
        assertEquals("", RoomDataManager.roomId.orEmpty())
    }

    @Test
    fun aLockedRoomAsksForItsPasswordAndRefusesAWrongOne() {
        val room = roomOf("secret@example.test", "Secret Room").apply { password = "123456" }
        val me = LocalBackend.signedIn("visitor@example.test")
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        AudioRoomActivity.start(host.current!!, room.roomId.toString())
        assertTrue(host.run(10_000) { host.current is AudioRoomActivity && ShadowDialog.getLatestDialog()?.isShowing == true })
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        fun enter(password: String) {
            prompt.findViewById<EditText>(R.id.dialog_input)!!.setText(password)
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        enter("654321")
        assertTrue(host.run(5_000) { host.latestToast() == "wrong password" })
        assertTrue(prompt.isShowing && me.uid !in room.online)
        enter("123456")
        assertTrue(host.run(5_000) { me.uid in room.online })
        assertFalse(prompt.isShowing)
    }
}

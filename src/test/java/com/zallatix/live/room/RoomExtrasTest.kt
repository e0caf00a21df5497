/*
 * Opens the room's extra features as a user reaches them on screen, against the local backend: red
 * packets, the counter, and the global effect switches. Every test signs in, creates a room and
 * enters it through AppHost; some add RoomMember socket clients as other users, to see the room's
 * pushes or to act before the app enters. The red packet config in RoomExtrasApi is reset before
 * each test, because one test overwrites it. moreAction is the shared way in: it opens the
 * more-actions sheet and taps a row by its type.
 */
package com.zallatix.live.room

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.blankj.utilcode.util.SPUtils
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogGlobalEffectPopupBinding
import com.zallatix.live.AppHost
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.RoomExtrasApi
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView.ActionType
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

/** The room's extras as a user reaches them: more actions (red packets, counter, effects), emotions, ranking, owner card, games. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomExtrasTest {
    /**
     * The local backend's data, shared by the app and the test.
     */
    private val store = LocalBackend.server.store()
    /**
     * The backend's extras for this store: the red packet config and sent packets, read to check
     * what the server recorded.
     */
    private val extras = RoomExtrasApi.of(store)
    private val host = AppHost()

    /**
     * Runs before each test: points the app at the local server, grants record-audio, and restores
     * the packet config.
     */
    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // Amounts 100, 500, 1000 and 5000 and a count of 5 to 20; the send-sheet test writes its
        // own values over these.
        extras.apply { amounts.clear(); amounts.addAll(listOf(100, 500, 1000, 5000)); recipientMin = 5; recipientMax = 20 }
    }

    @After
    fun end() = host.close()

    /**
     * Opens more actions, waits for the list to bind, then taps the row of [type]. A type missing
     * from the list gives index -1, no view holder, and a failing !!.
     */
    private fun AudioRoomActivity.moreAction(type: ActionType) {
        vb.btnMoreFunc.performClick()
        val sheet = roomMoreActionPopupView!!
        assertTrue(host.run(2_000) { sheet.binding?.rvActions?.findViewHolderForAdapterPosition(0) != null })
        host.run(300)
        sheet.binding!!.rvActions.findViewHolderForAdapterPosition(sheet.adapter!!.items.indexOfFirst { it.type == type })!!.itemView.performClick()
    }

    /**
     * Opens the red packet sheet from the lucky bag row and returns its root once it is shown.
     */
    private fun AudioRoomActivity.redPacketSheet(): View {
        moreAction(ActionType.LUCKY_BAG)
        val sheet = redPacketSendPopupView!!.binding!!.root
        assertTrue(host.run(2_000) { sheet.isShown })
        return sheet
    }

    /**
     * Texts of the visible views among [ids], in the order of [ids]: a TextView's own text, or
     * else its first child's, for an option holding a label.
     */
    private fun View.shownTexts(vararg ids: Int) = ids.map { findViewById<View>(it) }.filter { it.visibility == View.VISIBLE }
        .map { (it as? TextView ?: (it as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() }

    /**
     * One user sends a red packet, and that same user grabs a part of it from the room's lucky bag
     * entry.
     */
    @Test
    fun aRedPacketIsSentThenGrabbedFromTheLuckyBagEntry() {
        // 2,000 coins, enough for the 500-coin packet with 1,500 left.
        val me = LocalBackend.signedIn("packer@example.test").apply { balanceCoin = 2_000 }
        val room = store.rooms.create(me)
        val inRoom = host.enterRoom(room, me)
        val member = RoomMember(host, store, store.userOf("grabber@example.test"), room.roomId).entered()

        val sheet = inRoom.redPacketSheet()
        // With amounts 100, 500, 1000 and 5000, the second slot is 500.
        sheet.findViewById<View>(R.id.optionAmount50).performClick() // the second slot: 500 coins
        // Counts spread from 5 to 20: 5, (5 + 20) / 2 = 12, and 20; the middle option is 12.
        sheet.findViewById<View>(R.id.optionRecipients10).performClick() // the middle count: 12
        sheet.findViewById<View>(R.id.btnSend).performClick()
        // Worked case: 2,000 - 500 = 1,500 once the send is charged, and the watcher gets the send
        // push.
        assertTrue(host.run(5_000) { me.balanceCoin == 1_500L && member.pushed("noticeSendRedPacketMsg").size == 1 })
        val packet = extras.redPackets.values.single { it.senderUid == me.uid }
        // The packet is split into 12 parts whose sum is exactly the 500 sent.
        assertEquals(12, packet.parts.size)
        assertEquals(500L, packet.parts.sum())

        // the room shows the lucky bag entry with its count; opening it and grabbing pays one part
        assertTrue(host.run(5_000) { inRoom.vb.flLuckyBag.isShown && inRoom.vb.tvLuckyBagCount.text == "1" })
        // The entry appeared with a count of 1; tapping it opens the grab popup.
        inRoom.vb.flLuckyBag.performClick()
        assertTrue(host.run(5_000) { inRoom.redPacketResPopupView?.binding?.btnGrab?.isShown == true })
        inRoom.redPacketResPopupView!!.binding!!.btnGrab.performClick()
        // The backend records the sender's grab and the popup shows its result.
        assertTrue(host.run(5_000) { packet.won.containsKey(me.uid) && inRoom.redPacketResPopupView?.binding?.tvResult?.isShown == true })
        val won = packet.won.getValue(me.uid)
        // The part won is paid on top of the 1,500 left after sending.
        assertEquals(1_500L + won, me.balanceCoin)
        // The result line is the success string filled with the amount won.
        assertEquals(inRoom.getString(R.string.lucky_bag_grab_success, won.toString()), inRoom.redPacketResPopupView!!.binding!!.tvResult.text.toString())
        // grabbed once: the entry goes
        assertTrue(host.run(5_000) { !inRoom.vb.flLuckyBag.isShown })
        // Closes the watcher's socket.
        member.close()
    }

    /**
     * The sheet shows amounts and counts from the backend config, and a custom count outside the
     * range is turned down without charging.
     */
    @Test
    fun theSendSheetOffersTheConfiguredAmountsAndChecksTheCount() {
        // The list mixes a 0, a -5 and a repeated 100 with valid amounts.
        extras.apply { amounts.clear(); amounts.addAll(listOf(500, 0, 100, 100, -5, 50, 2_000, 9_000)); recipientMin = 2; recipientMax = 9 }
        val me = LocalBackend.signedIn("counter@example.test").apply { balanceCoin = 10_000 }
        val inRoom = host.enterRoom(store.rooms.create(me), me)
        val sheet = inRoom.redPacketSheet()
        // valid amounts, once each, ascending, one per slot; recipient counts spread from min to max
        assertEquals(listOf("50", "100", "500", "2000"), sheet.shownTexts(R.id.tvAmount20, R.id.tvAmount50, R.id.tvAmount100, R.id.tvAmount500))
        // Worked case for min 2 and max 9: 2, (2 + 9) / 2 = 5, and 9.
        assertEquals(listOf("2", "5", "9"), sheet.shownTexts(R.id.optionRecipients5, R.id.optionRecipients10, R.id.optionRecipients20))
        val custom = sheet.findViewById<EditText>(R.id.etCustomRecipients)
        // The custom field's hint shows the allowed range.
        assertEquals("2 - 9", custom.hint.toString())

        // Picks the custom count with its field still empty, then sends.
        sheet.findViewById<View>(R.id.optionRecipientsCustom).performClick()
        sheet.findViewById<View>(R.id.btnSend).performClick()
        // An empty custom count is refused by the sheet with a toast of its own.
        assertEquals("请输入有效的红包数量", host.latestToast())
        // 12 is above the maximum of 9: the failure toast carries the server's range message.
        custom.setText("12")
        sheet.findViewById<View>(R.id.btnSend).performClick()
        assertTrue(host.run(5_000) { host.latestToast() == "发送红包失败：recipient must be 2 - 9" })
        // No coins are taken for the refused packet.
        assertEquals(10_000L, me.balanceCoin)
        // No packet from this user is stored.
        assertTrue(extras.redPackets.values.none { it.senderUid == me.uid })
    }

    /**
     * The owner starts the counter from more actions, and a watcher in the room gets the start
     * push.
     */
    @Test
    fun theOwnerStartsTheRoomCounterAndTheRoomSeesIt() {
        val me = LocalBackend.signedIn("counting@example.test")
        val room = store.rooms.create(me)
        val inRoom = host.enterRoom(room, me)
        val member = RoomMember(host, store, store.userOf("watcher@example.test"), room.roomId).entered()
        inRoom.moreAction(ActionType.COUNTER)
        // Status 1 in the app's room data, shown with the counter-active toast.
        assertTrue(host.run(5_000) { RoomDataManager.roomCounterInfo?.status == 1 && host.latestToast() == inRoom.getString(R.string.room_counter_active) })
        // The seat points layout turns visible as soon as the counter runs.
        assertTrue(inRoom.roomMicAdapter.pointLayoutVisible)
        // The watcher gets one counter push with status 1.
        assertTrue(host.run(5_000) { member.pushed("noticeCounterMsg") { it["status"].asInt == 1 }.size == 1 })

        member.close()
    }

    /**
     * The counter runs and a seat already has points before the app's user enters the room.
     */
    @Test
    fun aMemberWhoEntersWhileTheCounterRunsSeesTheSeatsCounts() {
        // The owner holds 10 coins, exactly one bell.
        val owner = store.userOf("counted.host@example.test").apply { balanceCoin = 10 }
        val room = store.rooms.create(owner)
        // The owner acts through a socket client, so the app can enter later as a guest.
        val ownerMember = RoomMember(host, store, owner, room.roomId).entered()
        val singer = RoomMember(host, store, store.userOf("counted.singer@example.test"), room.roomId).entered()
        // The singer takes seat 1 through the room socket's joinChannel route.
        singer.send("joinChannel", "pos" to 1, "uid" to singer.user.uid.toString())
        // The seat change has reached the room before the counter starts.
        assertTrue(host.run(5_000) { singer.pushed("noticeMicUpdate").isNotEmpty() })
        // Starts the counter over REST with the owner's token.
        assertEquals(200, ownerMember.post("/api/room/counter/start", "roomUid=${owner.uid}"))
        GiftApi.of(store).run { if (gift(91) == null) tabs += GiftApi.Tab(9, "Counter").apply { gifts += GiftApi.Gift(91, "Bell", 10) } }
        // One bell of 10 from the owner to the singer on seat 1.
        assertEquals(200, ownerMember.sendGift(91, singer.user))

        // The guest enters only now, after the counter started and the bell was sent.
        val inRoom = host.enterRoom(room, LocalBackend.signedIn("counted.guest@example.test"))
        // The points label of the seat row at [pos], or null while that row is not bound.
        fun seat(pos: Int) = inRoom.vb.rvMic.findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<TextView>(R.id.tvPointNum)
        // Worked case: seat 1 shows the 10 from one bell and seat 2 shows 0.
        assertTrue(host.run(5_000) { seat(1)?.isShown == true && seat(1)?.text == "10" && seat(2)?.text == "0" })
        // The entering guest also has the counter as running.
        assertEquals(1, RoomDataManager.roomCounterInfo?.status)
        ownerMember.close()
        singer.close()
    }

    /**
     * The effect switches write app settings at once, and the sheet reads them back when opened
     * again.
     */
    @Test
    fun globalEffectSwitchesAreKeptInTheAppSettings() {
        val me = LocalBackend.signedIn("effects@example.test")
        val inRoom = host.enterRoom(store.rooms.create(me), me)
        inRoom.moreAction(ActionType.EFFECT)
        // The popup's groups field is cast to the generated binding to reach the switches.
        val effects = inRoom.globalEffectPopupView!!.groups as DialogGlobalEffectPopupBinding
        assertTrue(host.run(2_000) { effects.root.isShown })
        // Setting a switch in code runs its listener, which saves the choice.
        effects.swCar.isChecked = true
        effects.swGiftFloating.isChecked = true
        val sp = SPUtils.getInstance()
        // The car switch also turns on the car sound setting.
        assertTrue(sp.getBoolean("global_effect_car") && sp.getBoolean("global_effect_car_sound") && sp.getBoolean("global_effect_gift_floating"))
        effects.swCar.isChecked = false
        // Turning the car switch off clears both car settings.
        assertFalse(sp.getBoolean("global_effect_car") || sp.getBoolean("global_effect_car_sound"))
        // opened again, the sheet shows what was kept
        inRoom.moreAction(ActionType.EFFECT)
        // The same popup shows again, switches included.
        assertTrue(host.run(2_000) { effects.root.isShown })
        // Gift floating was saved on, car off, and gift animation was never touched.
        assertTrue(effects.swGiftFloating.isChecked && !effects.swCar.isChecked && !effects.swGiftAnimation.isChecked)
    }
}

/*
 * Tests sending gifts from the room's gift menu against the local backend. Setup replaces the
 * server's gift tabs with a single Hot tab that holds Rose at 10 coins, whose effect file is
 * served from the server's pages, and Ring at 50, marked special. Tests may add gifts or
 * experience to that tab before entering. openMenu signs in with a given balance, enters the room,
 * opens the menu and waits until the tabs, the balance and every pending answer are in. Each send
 * is then checked on the receiving RoomMember's noticeGiftMsg pushes, the store's balance and the
 * room's views.
 */
package com.zallatix.live.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.Rooms
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.gift.GiftEffectLayout
import com.zallatix.live.ui.chatroom.gift.RoomFloatAniView
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupView
import com.zallatix.live.ui.reload.ReloadActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftTest {
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        // registers pages/rose.svga on the server, so Rose's vapUrl points at something the server
        // serves.
        store.settings.pages["rose.svga"] = "Rose effect"
        GiftApi.of(store).tabs.apply {
            // clear drops the server's default tabs, so only the Hot tab below is offered, with
            // Backpack next to it in the menu.
            clear()
            add(GiftApi.Tab(1, "Hot").apply {
                // Rose carries an effect at vapUrl, which the effect player checks later rely on.
                gifts += GiftApi.Gift(11, "Rose", 10).apply { hasVap = 1; effectType = 1; vapUrl = LocalBackend.server.httpBase() + "/pages/rose.svga" }
                // Ring is special, and the rules test relies on that for one receiver and a count
                // of one.
                gifts += GiftApi.Gift(12, "Ring", 50).apply { special = true }
            })
        }
    }

    @After
    fun end() = host.close()

    private fun room(email: String): Rooms.Room =
        store.rooms.create(store.userForAccount("google:$email", "US").apply { sex = 1; nickname = "Host" })

    /**
     * the member enters and then takes the given seat with joinChannel; a null seat leaves it
     * unseated.
     */
    private fun member(room: Rooms.Room, email: String, seat: Int?) = RoomMember(host, store, store.userOf(email), room.roomId).entered().apply {
        if (seat != null) send("joinChannel", "pos" to seat, "uid" to user.uid.toString())
    }

    private fun RoomMember.gifts() = pushed("noticeGiftMsg")

    /** Enters the room with [coins] and opens the gift menu from the gift button, its tabs and balance loaded. */
    private fun openMenu(room: Rooms.Room, email: String, coins: Long): Pair<AudioRoomActivity, GiftMenuPopupView> {
        // the balance is set on the server's user before entering, so the menu reads it from
        // there.
        val me = LocalBackend.signedIn(email).apply { balanceCoin = coins }
        assertTrue(host.launch().run(20_000) { host.current is MainActivity })
        AudioRoomActivity.start(host.current!!, room.roomId.toString())
        assertTrue(host.run(20_000) { (host.current as? AudioRoomActivity)?.isSocketEnterRoom == true && me.uid in room.online })
        val inRoom = host.current as AudioRoomActivity
        // the half second lets the room settle before the gift button is tapped.
        host.run(500)
        inRoom.vb.btnGift.performClick()
        val menu = inRoom.giftMenuPopupView!!
        // the menu's own balance refresh has answered too: a late answer would show the balance from before a send
        assertTrue(host.run(5_000) { menu.giftPagerAdapter?.itemCount == 2 && menu.vb.textGold.text == "%,d".format(coins) && host.answered() })
        return inRoom to menu
    }

    /**
     * click finds the first TextView whose text equals text, depth first, then climbs to the
     * nearest parent that has a click listener and clicks it; a missing text, or no such parent,
     * throws.
     */
    private fun View.click(text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(this)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    @Test
    fun aGiftToASeatReachesTheRoomAndMovesTheCoins() {
        // the saved global_effect_gift_animation switch is turned on so that the gift effects
        // play.
        SPUtils.getInstance().put("global_effect_gift_animation", true)
        val room = room("gala@example.test")
        val singer = member(room, "rose.singer@example.test", 1)
        val (inRoom, menu) = openMenu(room, "rose.fan@example.test", 1000)
        // the server's one tab plus Backpack, read from each tab's custom TextView.
        assertEquals(listOf("Hot", "Backpack"), (0 until menu.vb.vTabs.tabCount).map { (menu.vb.vTabs.getTabAt(it)!!.customView as TextView).text })
        menu.vb.tvSendToMicMode.performClick() // the menu keeps the last mode chosen
        // seat mode selects the only seated member, the singer.
        assertTrue(host.run(5_000) { menu.selectedMicUidSet == setOf(singer.user.uid) })

        val flown = ArrayList<View>() // the gift icons that fly to the seats
        // every child added to the flight layer is recorded, so the icons flown for one send to
        // one seat can be counted.
        inRoom.vb.flGiftMicPathAnimation.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { flown += child }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        menu.vb.btnGiftCount.performClick()
        // tvGiftCount7 sets the count to 7, so the send costs 7 x 10 = 70 coins and leaves 1000 -
        // 70 = 930.
        menu.giftCountBinding!!.tvGiftCount7.performClick()
        menu.vb.btnSend.performClick()

        val effect = inRoom.vb.fullscreenGiftAniView.giftEffectView as GiftEffectLayout
        // the effect player reports its start (the picture) and end (hidden)
        assertTrue(host.run(5_000) { singer.gifts().isNotEmpty() && effect.svgaGift!!.drawable != null })
        assertEquals(1, flown.size)
        // the push's data.list holds one entry per receiver; here the single entry is the singer
        // with 7.
        val gift = singer.gifts().single()["data"].asJsonObject["list"].asJsonArray.single().asJsonObject
        assertEquals(singer.user.uid to 7, gift["targetUid"].asLong to gift["giftNum"].asInt)
        assertTrue(host.run(5_000) { menu.vb.textGold.text == "930" })

        // the combo button sends the same gift again, as the next hit of the combo
        inRoom.window.decorView.findViewById<View>(R.id.ivCombo).performClick()
        assertTrue(host.run(5_000) { singer.gifts().size == 2 })
        val again = singer.gifts()[1]["data"].asJsonObject["list"].asJsonArray.single().asJsonObject
        // the combo send reuses the first send's comboId and counts comboNum 2.
        assertEquals(gift["comboId"].asString to 2, again["comboId"].asString to again["comboNum"].asInt)
        // the store shows a second 70 taken: 930 - 70 = 860.
        assertEquals(860L, store.userForAccount("google:rose.fan@example.test", "US").balanceCoin)
        // the seat's and the room's coins, the combo row, the effect's end and the chat line (the combo's 2 x 7)
        assertTrue(host.run(5_000) {
            // 140 = 2 sends x 70 coins, counted on seat 1 and in the room's total.
            inRoom.roomMicAdapter.items[1].counterGold == 140L && inRoom.vb.tvCoinCount.text == "140" &&
                inRoom.vb.vGifComboAniView.giftControl.mGiftLayoutParent!!.childCount > 0
        })
        assertTrue(host.run(5_000) { effect.svgaGift!!.visibility == View.GONE })
        // the chat line counts the combo as 14 = 2 x 7.
        assertTrue(host.run(5_000) { inRoom.vb.vChatMessage.messageHistory.any { it.itemType == 2 && it.giftNum == 14 } })
        singer.close()
    }

    @Test
    fun fiveCombosAtOnceAllShow() {
        SPUtils.getInstance().put("global_effect_gift_animation", true)
        // five 1-coin gifts, ids 21 to 25, so that each send starts a combo of its own.
        GiftApi.of(store).tabs[0].gifts += (21..25).map { GiftApi.Gift(it, "Bead $it", 1) }
        val room = room("combos@example.test")
        // 5 coins pay for the five sends at 1 coin each.
        val fan = member(room, "combos.fan@example.test", null).apply { user.balanceCoin = 5 }
        val me = LocalBackend.signedIn("combos.me@example.test")
        val inRoom = host.enterRoom(room, me)
        // the fan sends over HTTP with its own token; roomUid takes the owner's uid, and every
        // gift targets the signed-in user.
        val token = store.openSession(fan.user.uid).accessToken
        for (id in 21..25) {
            val send = URL("${LocalBackend.server.httpBase()}/api/roomGift/send?token=$token&roomUid=${room.ownerUid}&giftId=$id&giftNum=1&targetUidsStr=${me.uid}")
                .openConnection() as HttpURLConnection
            send.requestMethod = "POST"
            assertEquals(200, send.responseCode)
        }
        // four rows at a time: the fifth combo shows once a row is done
        val rows = inRoom.vb.vGifComboAniView.giftControl.mGiftLayoutParent!!
        val shown = HashSet<String>()
        // rows are reused, so the combo ids of rows that are showing on screen are gathered across
        // polls until all five have appeared.
        assertTrue(host.run(15_000) {
            (0 until rows.childCount).map { rows.getChildAt(it) as RoomFloatAniView }.filter { it.isShowing && it.isShown }.mapNotNullTo(shown) { it.getCurrentComboId() }
            shown.size == 5
        })
        fan.close()
    }

    @Test
    fun aSendRaisesTheSendersLevelOnTheMenu() {
        GiftApi.of(store).gift(11)!!.expAddon = 150
        val room = room("levels@example.test")
        val guest = member(room, "levels.guest@example.test", null)
        val (inRoom, menu) = openMenu(room, "levels.fan@example.test", 1000)
        // the level and the room's coins as the room told on entering
        assertTrue(host.run(5_000) { menu.vb.tvGiftCurrentLevel.text == "Lv.1" && menu.vb.tvGiftLevel.text == "Lv.2" && inRoom.vb.tvCoinCount.text == "0" })
        menu.vb.tvSendToAllMode.performClick()
        // one Rose adds 150 exp, past the 100 where level 2 starts, so the next level becomes Lv.3
        // with 400 - 150 = 250 to go.
        menu.vb.btnSend.performClick()
        // 150 exp: level 2 runs from 100 to 400
        assertTrue(host.run(5_000) { menu.vb.tvGiftLevel.text == "Lv.3" && menu.vb.tvGiftExpTip.text == inRoom.getString(R.string.exp_to_next_level, "250") })
        guest.close()
    }

    @Test
    fun theReceiversAndTheCountFollowTheMenusRulesAndASendBeyondTheBalanceOffersATopUp() {
        val room = room("rules@example.test")
        val guest = member(room, "rules.guest@example.test", null)
        val (inRoom, menu) = openMenu(room, "rules.fan@example.test", 100)
        // send taps Send, runs for a second and returns the latest toast.
        fun send(): String? {
            menu.vb.btnSend.performClick()
            host.run(1_000)
            return host.latestToast()
        }
        menu.vb.tvSendToMicMode.performClick()
        // with nobody seated, seat mode is refused with a toast.
        assertEquals(inRoom.getString(R.string.gift_no_one_on_mic), send())

        // a gift for one person: one at a time, and not to everyone
        fun count(option: Int) {
            menu.vb.btnGiftCount.performClick()
            menu.getGiftCountOptionViews().first { it.second == option }.first.performClick()
        }
        count(7)
        menu.vb.root.click("Ring")
        menu.vb.btnGiftCount.performClick()
        // choosing Ring after a count of 7 resets the count to 1, and the count button no longer
        // opens its popup.
        assertEquals("1" to false, menu.vb.tvBtnGiftCount.text to menu.giftCountPopup!!.isShowing)
        menu.vb.tvSendToAllMode.performClick()
        assertEquals(inRoom.getString(R.string.gift_only_one_person_tip), send())
        // the refused send to all for a special gift reaches nobody.
        assertTrue(guest.gifts().isEmpty())

        // a plain gift to everyone in the room
        menu.vb.root.click("Rose")
        count(7)
        menu.vb.btnSend.performClick()
        // 100 - 7 x 10 = 30 coins left.
        assertTrue(host.run(5_000) { guest.gifts().isNotEmpty() && menu.vb.textGold.text == "30" })
        // this all-mode send carries toType 2 in its push.
        assertEquals(2, guest.gifts().single()["data"].asJsonObject["toType"].asInt)

        // 70 more than the 30 left: refused, and the top-up is offered
        inRoom.vb.btnGift.performClick()
        // reopening the menu keeps Rose and the count of 7.
        assertTrue(host.run(5_000) { menu.giftPagerAdapter?.getSelectedGift(0)?.giftName == "Rose" && menu.selectedGiftCount == 7 })
        menu.vb.btnSend.performClick()
        // 70 is more than the 30 left, so the insufficient balance text shows on screen and the
        // server balance stays at 30.
        assertTrue(host.run(5_000) { inRoom.getString(R.string.Insufficient_balance_tip) in host.texts(inRoom.window.decorView) })
        assertEquals(30L, store.userForAccount("google:rules.fan@example.test", "US").balanceCoin)
        // the dialog's confirm button leads to ReloadActivity.
        inRoom.window.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(host.run(5_000) { host.current is ReloadActivity })
        guest.close()
    }
}

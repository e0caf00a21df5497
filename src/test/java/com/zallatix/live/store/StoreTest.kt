/*
 * Tests the coin store, the VIP purchase and the backpack, each opened from a row of the me tab,
 * against the server shop. The shop is shared, so @Before clears its items and VIP levels. Each
 * test adds its own items with prices and signs in with a set balance. It then opens the screen
 * through openFromMeTab, acts, taps through the confirm dialogs and checks the server's balance,
 * expiry, worn item or VIP level. openFromMeTab also stores the main activity in main, which the
 * backpack test reads afterwards.
 */
package com.zallatix.live.store

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.StoreApi
import com.zallatix.live.server.Store
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.home.me.HomeMeFragment
import com.zallatix.live.ui.home.adapter.HomeTabAdapter
import com.zallatix.live.ui.items.BackpackActivity
import com.zallatix.live.ui.items.StoreActivity
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.ui.vip.SVIPBuyActivity
import androidx.viewpager2.widget.ViewPager2
import android.view.KeyEvent
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreTest {
    private val shop = LocalBackend.server.store().shop
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        // Items and VIP levels from earlier tests would otherwise change the pages and prices
        // shown.
        shop.items.clear()
        shop.vips.clear()
    }

    @After
    fun end() = host.close()

    /** Signs [me] in and taps the me tab's row [row]; returns the screen it opens. */
    private lateinit var main: MainActivity

    /**
     * Launches to the main screen, switches to the me tab (item 3), taps the given row, and
     * returns the first activity that replaces main as the current one. It also keeps main for
     * later use.
     */
    private fun openFromMeTab(row: Int): Activity {
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        main = host.current as MainActivity
        main.vb.bottomNav.currentItem = 3
        host.run(500)
        main.findViewById<View>(row).performClick()
        assertTrue(host.run(5_000) { host.current !is MainActivity })
        return host.current!!
    }

    /** The confirm dialog's view (DialogX shows it over the current screen). */
    private fun dialog(id: Int): View? {
        // The view and all its descendants, in depth-first preorder.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // The last shown match in preorder, which is the newest dialog when one dialog is shown
        // over another.
        return host.current?.window?.decorView?.let(::all)?.lastOrNull { it.id == id && it.isShown }
    }

    private fun confirm() {
        assertTrue(host.run(3_000) { dialog(R.id.btnConfirm) != null })
        dialog(R.id.btnConfirm)!!.performClick()
    }

    @Test
    fun storeBuysForCoinsAndRefusesBeyondTheBalance() {
        // Prices are charged per day over 30 days: the frame costs 10 × 30 = 300, taking 500 down
        // to 200, and the car would cost 100 × 30 = 3000.
        shop.items += StoreApi.Item("avatarFrame", 7, "Gold Frame", 10)
        shop.items += StoreApi.Item("car", 3, "Red Car", 100)
        val me: Store.User = LocalBackend.signedIn("buyer@example.test").apply { balanceCoin = 500 }
        val storeScreen = openFromMeTab(R.id.row_store) as StoreActivity
        // the balance from /api/balance/get, and the frames page with its first frame selected
        assertTrue(host.run(5_000) { storeScreen.vb.tvBalance.text == "500" && storeScreen.vb.btnPrimaryAction.isEnabled })
        storeScreen.vb.btnPrimaryAction.performClick()
        confirm()
        assertTrue(host.run(5_000) { storeScreen.vb.tvBalance.text == "200" })
        // Buying sets the frame's expiry more than 29 days ahead.
        assertTrue(shop.expiresAt(me.uid, "avatarFrame", 7) > System.currentTimeMillis() + 29 * StoreApi.DAY)
        // a car for 30 days costs 3000: refused, and the app offers the top-up page
        storeScreen.vb.viewPager.setCurrentItem(1, false)
        assertTrue(host.run(5_000) { storeScreen.vb.btnPrimaryAction.isEnabled })
        storeScreen.vb.btnPrimaryAction.performClick()
        confirm()
        // The second purchase shows the insufficient-balance dialog instead of buying.
        assertTrue(host.run(5_000) { (dialog(R.id.tvDialogContent) as TextView?)?.text == storeScreen.getString(R.string.Insufficient_balance_tip) })
        // Confirming that dialog opens the top-up screen.
        confirm()
        assertTrue(host.run(5_000) { host.current is ReloadActivity })
        // The refused purchase leaves the balance and the car untouched.
        assertEquals(200L, me.balanceCoin)
        assertEquals(0L, shop.expiresAt(me.uid, "car", 3))
    }

    @Test
    fun vipIsBoughtWithCoinsAndAShortBalanceOffersTopUp() {
        // Buying level 1 costs 100 here: the balance of 150 becomes 50, which is too little for
        // level 2.
        shop.vips += StoreApi.Vip(1, 100, 80)
        shop.vips += StoreApi.Vip(2, 300, 250)
        val me = LocalBackend.signedIn("noble@example.test").apply { balanceCoin = 150 }
        val vip = openFromMeTab(R.id.cardVip) as SVIPBuyActivity
        val buy = vip.findViewById<TextView>(R.id.btnBuy)
        assertTrue(host.run(5_000) { buy.isShown })
        buy.performClick()
        // Once level 1 is owned, the button offers a renewal.
        assertTrue(host.run(5_000) { me.vipLevel == 1 && buy.text == vip.getString(R.string.renew) })
        assertEquals(50L, me.balanceCoin)
        vip.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        // On the level 2 page the button offers to become a VIP again.
        assertTrue(host.run(3_000) { buy.text == vip.getString(R.string.become_vip) })
        buy.performClick()
        confirm()
        assertTrue(host.run(5_000) { host.current is ReloadActivity })
        // The refused purchase leaves the VIP level at 1.
        assertEquals(1, me.vipLevel)
    }

    @Test
    fun backpackWearsAndTakesOffAnOwnedFrame() {
        shop.items += StoreApi.Item("avatarFrame", 9, "Silver Frame", 5)
        val me = LocalBackend.signedIn("wearer@example.test")
        // The frame is granted for 30 days without buying, so the backpack has something to wear.
        shop.grant(me.uid, "avatarFrame", 9, 30)
        val backpack = openFromMeTab(R.id.row_backpack) as BackpackActivity
        // The backpack's four tabs, in order; the chat bubble tab is the fourth, index 3.
        assertEquals(listOf("Avatar frame", "Car", "Entry banner", "Chat bubble"), host.texts(backpack.vb.tabLayout))
        val button = backpack.vb.btnPrimaryAction
        assertTrue(host.run(5_000) { button.isEnabled && button.text == backpack.getString(R.string.use) })
        button.performClick()
        // Wearing the frame sets the user's avatarFrameId on the server and marks the frame as
        // worn in the shop.
        assertTrue(host.run(5_000) { me.avatarFrameId == 9 })
        assertEquals(9, shop.worn(me.uid, "avatarFrame"))
        val meTab = (main.vb.vp.adapter as HomeTabAdapter).fragments[3] as HomeMeFragment
        // The me tab's view model picks up the worn frame too.
        assertTrue(host.run(5_000) { meTab.viewModel.avatarFrameId.intValue == 9 })
        assertTrue(host.run(3_000) { button.text == backpack.getString(R.string.unuse) })
        button.performClick()
        // Taking the frame off resets avatarFrameId to 0 and clears the worn entry.
        assertTrue(host.run(5_000) { me.avatarFrameId == 0 && shop.worn(me.uid, "avatarFrame") == null })
    }

    @Test
    fun aBubbleWornFromTheBackpackShowsWithTheFrameOnTheWearersRoomMessages() {
        val store = LocalBackend.server.store()
        val bubbleUrl = LocalBackend.server.httpBase() + "/pages/pink-bubble"
        shop.items += StoreApi.Item("chatBubble", 5, "Pink Bubble", 5)
        // Chat bubble settings are shared, so any old entry 5 is removed first to leave exactly
        // one, pointing at the test's URL.
        store.settings.chatBubbles.removeIf { it["id"] == 5 }
        store.settings.chatBubbles += mapOf("id" to 5, "type" to 1, "staticUrl" to bubbleUrl)
        // The frame is set on the server user directly, so no frame item is needed.
        val me = LocalBackend.signedIn("chatty@example.test").apply { avatarFrameId = 9 }
        shop.grant(me.uid, "chatBubble", 5, 30)
        val backpack = openFromMeTab(R.id.row_backpack) as BackpackActivity
        backpack.vb.viewPager.setCurrentItem(3, false)
        val button = backpack.vb.btnPrimaryAction
        assertTrue(host.run(5_000) { button.isEnabled && button.text == backpack.getString(R.string.use) })
        button.performClick()
        assertTrue(host.run(5_000) { shop.worn(me.uid, "chatBubble") == 5 })

        val room = store.rooms.create(store.userForAccount("google:bubble.host@example.test", "US").apply { sex = 1; nickname = "Bubbles" })
        // Opens the audio room from the backpack as the context.
        AudioRoomActivity.start(backpack, room.roomId.toString())
        assertTrue(host.run(10_000) { host.current is AudioRoomActivity && me.uid in room.online })
        val inRoom = host.current as AudioRoomActivity
        // The room socket must have entered the room before a message is sent.
        assertTrue(host.run(5_000) { inRoom.isSocketEnterRoom })
        inRoom.vb.btnChat.performClick()
        assertTrue(host.run(2_000) { inRoom.vb.etChatInput.isShown })
        inRoom.vb.etChatInput.setText("look at my bubble")
        // An Enter key-up in the input sends the message.
        inRoom.vb.etChatInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertTrue(host.run(5_000) {
            // The sent message must carry the worn bubble's URL and the sender's frame 9.
            inRoom.vb.vChatMessage.messageHistory.any {
                it.textContent == "look at my bubble" && it.bubbleProxy?.mUrl == bubbleUrl && it.user?.avatarFrameId == 9
            }
        })
    }
}

package com.zallatix.live.me

import android.view.View
import android.widget.TextView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.server.MeApi
import com.zallatix.live.server.Store
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.home.me.FansActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeTest {
    private val server = LocalBackend.server
    private val store = server.store()
    private val me = MeApi.state(store)
    private val host = AppHost()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAppAtServer() = LocalBackend.pointApp()

    @After
    fun end() {
        host.close()
        me.signInCycle.clear()
    }

    private fun user(name: String): Store.User =
        store.userForAccount("google:$name@me.test", "US").apply { sex = 1; nickname = name }

    /** Signed in as [u] (a stored session), on the Me tab of MainActivity. */
    private fun meTab(u: Store.User): MainActivity {
        val s = store.openSession(u.uid)
        runBlocking { AuthManager.setCurrentAuth(u.uid.toString(), s.accessToken, s.refreshToken) }
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        main.vb.bottomNav.currentItem = 3
        host.run(500)
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun meTabShowsTheUserCountsAndVisitorsAndFollowsEBUpdateMe() {
        val u = user("Mona").apply { balanceCoin = 4321; vipLevel = 2 }
        val fan = user("Fan")
        fan.following += u.uid; u.fans += fan.uid
        me.visits[u.uid] = linkedMapOf(fan.uid to 1L)
        me.newVisits[u.uid] = 1
        val main = meTab(u)
        assertTrue(host.run(10_000) { main.text(R.id.tv_visitors_count) == "1" && main.text(R.id.tv_fans_count) == "1" })
        assertTrue(main.text(R.id.tv_nickname).contains("Mona"))
        assertEquals(u.userId.toString(), main.text(R.id.tv_sid))
        assertEquals("1+", main.text(R.id.tv_visitors_badge))
        assertTrue(main.text(R.id.tv_balance_coin).replace(",", "").contains("4321"))

        u.nickname = "Mona Lisa"
        EventBus.getDefault().post(EBUpdateMe())
        assertTrue(host.run(5_000) { main.text(R.id.tv_nickname).contains("Mona Lisa") })

        main.findViewById<View>(R.id.row_fans).performClick()
        assertTrue(host.run(5_000) { host.current is FansActivity })
    }
}

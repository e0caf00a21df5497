/*
 * Runs the app under Robolectric against LocalBackend's in-process server and drives the game tab,
 * the game web pages, the rank screen, the stickman entry, H5 deep links, drift bottles and the
 * agreement web page through real activities. Each test seeds the shared Store and its game
 * center, signs in by opening a session and storing its tokens in AuthManager, launches through
 * AppHost, then waits with host.run until a condition holds or its timeout passes. Game rounds are
 * played by posting to the server directly, and JavaScript bridges are called by reflection on the
 * shadow WebView.
 */
package com.zallatix.live.game

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.Request
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.server.GameCenter
import com.zallatix.live.server.Store
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.home.adapter.HomeTabAdapter
import com.zallatix.live.ui.home.game.HomeGameAdapter
import com.zallatix.live.ui.home.game.HomeGameFragment
import com.unity3d.player.UnityPlayerActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import com.zallatix.live.ui.login.LoginActivity
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.ui.web.AppWebActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import androidx.viewpager2.widget.ViewPager2
import com.zallatix.live.ui.chat.PrivateChatActivity
import com.zallatix.live.ui.home.DriftBottle.DriftBottleHistoryActivity
import com.zallatix.live.ui.home.DriftBottle.HomeDriftBottleActivity
import com.zallatix.live.ui.home.room.HomeStickmanActivity
import com.zallatix.live.ui.profile.UserHomePageActivity
import com.zallatix.live.ui.rk.RKActivity
import com.zallatix.live.ui.rk.RKListFragment
import com.zallatix.live.ui.home.game.GameWebviewActivity
import com.zallatix.live.ui.home.game.GameYSWebView
import com.zallatix.live.ui.home.game.YomiGameWebView
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.web.H5JumpActivity

/** The game tab, game pages, web pages, ranks, drift bottles and stickman, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameJobsTest {
    private val server = LocalBackend.server
    private val store = server.store()
    private val games = store.games
    /**
     * One host per test instance; it starts and tracks the current activity and is closed after
     * each test.
     */
    private val host = AppHost()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        // The game center belongs to the shared server and outlives each test, so its games,
        // ledger and bottles are emptied under a lock on it before every test.
        synchronized(games) { games.games.clear(); games.ledger.clear(); games.bottles.clear() }
        // A fixed seed makes the sequence of round outcomes repeat from run to run, so winOnce
        // finds its win the same way each time.
        games.random = Random(7)
    }

    @After
    fun end() = host.close()

    /**
     * The counter makes each account email unique, so two calls such as user("Host") still create
     * distinct users.
     */
    private var seq = 0
    private fun user(name: String, coins: Long = 0): Store.User =
        store.userForAccount("google:$name${seq++}@${javaClass.simpleName}", "US").apply { sex = 1; nickname = name; balanceCoin = coins }

    /** Signed in as [me] (a stored session, as after a sign-in), on the main screen. */
    private fun mainAs(me: Store.User): MainActivity {
        // Opening a session and storing its tokens stands in for a sign-in, so the launch lands on
        // MainActivity within 10 seconds.
        val s = store.openSession(me.uid)
        runBlocking { AuthManager.setCurrentAuth(me.uid.toString(), s.accessToken, s.refreshToken) }
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        return host.current as MainActivity
    }

    /** A round played by a game page: POST to the game server as the page's script does. */
    private fun play(kind: String, query: String): String {
        // The query carries the game id, the bet and the session's token or code; the response
        // body is returned as text for the callers to search.
        val c = URL("${server.httpBase()}/games/$kind/play?$query").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    /** [who] plays the YS game [gameId] until a round pays out. */
    private fun winOnce(who: Store.User, gameId: Int) {
        val token = store.openSession(who.uid).gameToken
        // Up to 20 rounds at a bet of 100; the first response containing "win":200 returns early,
        // and if none does the test fails with "no win".
        repeat(20) { if (play("ys", "gameId=$gameId&bet=100&token=$token").contains("\"win\":200")) return }
        error("no win")
    }

    /**
     * Depth first, so the texts come in view order: each TextView's text, from every nested group.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun gameTab(main: MainActivity): HomeGameFragment {
        // Item 1 of the bottom nav is the game tab, and its fragment sits at index 1 of the tab
        // adapter.
        main.vb.bottomNav.currentItem = 1
        return (main.vb.vp.adapter as HomeTabAdapter).fragments[1] as HomeGameFragment
    }

    private fun <T : View> HomeGameFragment.find(id: Int): T = requireView().findViewById(id)

    /**
     * Only items of type 2 carry a game, so this lists the tile names in adapter order.
     */
    private fun tiles(f: HomeGameFragment) =
        (f.find<RecyclerView>(R.id.rvList).adapter as HomeGameAdapter).items.filter { it.itemType == 2 }.map { it.game!!.gameName }

    @Test
    fun gameTabShowsGamesRewardsTopThreeAndBalance() {
        // Two games are served, and Winner wins 200 on game 1 before the viewer signs in, so the
        // rank and the float both have data.
        games.addGame(GameCenter.Game(1, "Dice", 1))
        games.addGame(GameCenter.Game(2, "Fruit", 3))
        val winner = user("Winner", 1_000).apply { avatar = "w.png" }
        winOnce(winner, 1)
        val main = mainAs(user("Player", 4_321))
        val tab = gameTab(main)
        assertTrue(host.run(10_000) { tiles(tab) == listOf("Dice", "Fruit") })
        // The 4,321 balance is shown with a grouping separator.
        assertEquals("4,321", tab.find<TextView>(R.id.tvCoinBalance).text.toString())
        // the game rank's top three, and the payout float, which passes again and again
        assertTrue(host.run(5_000) { glideModel(tab.find(R.id.ivRankAvatar1)) == "${server.httpBase()}/media/w.png" })
        val shown = ArrayList<List<String>>()
        // The listener records the texts of each view added to the float container, so the
        // winner's name and payout can be found in it.
        tab.find<ViewGroup>(R.id.floatAnimView).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown += texts(child) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        assertTrue(host.run(10_000) { shown.any { it.containsAll(listOf("Winner", "200")) } })
    }

    @Test
    fun rankOpensFromTheGameTabAtTheGameRankWithRowsToHomePages() {
        games.addGame(GameCenter.Game(1, "Dice", 1))
        val ann = user("Ann", 1_000)
        val bob = user("Bob", 1_000)
        // Ann wins twice for 400 in total and Bob once for 200, which gives the rank its order.
        winOnce(ann, 1); winOnce(ann, 1); winOnce(bob, 1)
        val tab = gameTab(mainAs(user("Viewer")))
        // Half a second lets the tab settle before the rank entry is tapped.
        host.run(500)
        tab.find<View>(R.id.llGameRank).performClick()
        assertTrue(host.run(5_000) { host.current is RKActivity })
        val rk = host.current as RKActivity
        assertEquals(3, rk.vb.vpRkContent.currentItem) // the game rank, type 4
        // ViewPager2's default fragment tags are "f" plus the position: outer page 3, then the
        // inner list at page 0.
        val day = { (rk.supportFragmentManager.findFragmentByTag("f3")?.childFragmentManager?.findFragmentByTag("f0") as? RKListFragment)?.view }
        assertTrue(host.run(10_000) { day()?.let { texts(it).containsAll(listOf("Ann", "400", "Bob", "200")) } == true })
        // The top-1 avatar is Ann's, so her uid arrives in arg_uid.
        day()!!.findViewById<View>(R.id.afvRkTop1Avatar).performClick()
        assertTrue(host.run(5_000) { host.current is UserHomePageActivity })
        assertEquals(ann.uid, host.current!!.intent.getLongExtra("arg_uid", 0))
    }

    @Test
    fun stickmanOpensFromDiscoverAndFromTheEmptyGameTab() {
        val main = mainAs(user("Runner"))
        // no games served: the game tab's only tile is the local stickman game
        val tab = gameTab(main)
        assertTrue(host.run(5_000) { tiles(tab) == listOf("Stickman") })
        val rv = tab.find<RecyclerView>(R.id.rvList)
        host.run(300)
        // Adapter position 1 is the first tile, since the tile at list index i sits at position i
        // + 1.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(host.run(5_000) { host.current is UnityPlayerActivity })
        // Back from the Unity activity returns to the main screen it was opened from.
        @Suppress("DEPRECATION") host.current!!.onBackPressed()
        assertTrue(host.run(5_000) { host.current is MainActivity })

        // The home tab's inner pager page 3 holds the stickman and bottle cards.
        main.vb.bottomNav.currentItem = 0
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        host.run(500)
        main.findViewById<View>(R.id.cardStickman).performClick()
        assertTrue(host.run(5_000) { host.current is HomeStickmanActivity })
        // The start button on the stickman screen opens Unity, and Back returns to that screen
        // rather than to the main one.
        host.clickText(app.getString(R.string.start_game))
        assertTrue(host.run(5_000) { host.current is UnityPlayerActivity })
        @Suppress("DEPRECATION") host.current!!.onBackPressed()
        assertTrue(host.run(5_000) { host.current is HomeStickmanActivity })
    }

    /** Taps the game tile [name] on the game tab; the game page opens with its web view. */
    private fun openTile(tab: HomeGameFragment, name: String): WebView {
        assertTrue(host.run(10_000) { name in tiles(tab) })
        host.run(300)
        // The adapter position is one past the tile's index, as in the stickman test.
        tab.find<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(1 + tiles(tab).indexOf(name))!!.itemView.performClick()
        assertTrue(host.run(10_000) { host.current is GameWebviewActivity })
        // The game page's web view is searched for inside its container.
        return findWeb(host.current!!.findViewById(R.id.flGameWebContainer))!!
    }

    /**
     * Calls the no-argument method on the JavaScript interface registered under that name, as the
     * page's script would.
     */
    private fun bridge(web: WebView, name: String, method: String) =
        shadowOf(web).getJavascriptInterface(name).let { it.javaClass.getMethod(method).invoke(it) }

    @Test
    fun webGameOpensWithTheYsTokenPlaysAndAsksForTopUp() {
        games.addGame(GameCenter.Game(1, "Dice", 1))
        val me = user("Gamer", 100)
        // The Dice game's page opens in a GameYSWebView.
        val web = openTile(gameTab(mainAs(me)), "Dice") as GameYSWebView
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertTrue(url.toString().startsWith("${server.httpBase()}/games/ys/1?"))
        // The token in the URL resolves to the user's own session in the store.
        assertEquals(me.uid, store.sessionByGameToken(url.getQueryParameter("token"))!!.uid)
        assertEquals(me.uid.toString(), url.getQueryParameter("uid"))
        // the page's rounds play on the user's balance until it runs dry, then the page asks for a top-up
        while (!play("ys", "gameId=1&bet=100&${url.encodedQuery}").contains("\"insufficient\":true")) Unit
        // Each round bets 100 from a starting balance of 100, and the loop ends at the first
        // refusal, when the balance is 0.
        assertEquals(0L, me.balanceCoin)
        // The page's pay call opens the top-up screen; finishing it returns to the game page.
        bridge(web, "LingxianAndroid", "pay")
        assertTrue(host.run(5_000) { host.current is ReloadActivity })
        host.current!!.finish()
        assertTrue(host.run(5_000) { host.current is GameWebviewActivity })
        // closeGame first asks for confirmation; confirming it returns to the main screen.
        bridge(web, "LingxianAndroid", "closeGame")
        assertTrue(host.run(5_000) { dialogView(R.id.btnConfirm) != null })
        dialogView(R.id.btnConfirm)!!.performClick()
        assertTrue(host.run(5_000) { host.current is MainActivity })
    }

    @Test
    fun yomiGameOpensFromItsInitPlaysAndGetsTheBalanceAfterTopUp() {
        games.addGame(GameCenter.Game(2, "Fruit", 3))
        val me = user("Gamer")
        val web = openTile(gameTab(mainAs(me)), "Fruit") as YomiGameWebView
        val page = host.current!!
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        // This page loads over https at /games/yomi/2, and its code query value identifies the
        // user in the game center.
        assertTrue(url.scheme == "https" && url.path == "/games/yomi/2")
        assertEquals(me.uid, games.yomi(url.getQueryParameter("code"))!!.uid)
        // The loading layout stays shown until the page calls hideSplash.
        assertTrue(page.findViewById<View>(R.id.layoutGameLoading).isShown)
        bridge(web, "yomi", "hideSplash")
        assertTrue(host.run(2_000) { !page.findViewById<View>(R.id.layoutGameLoading).isShown })
        // no coins: the page's round is refused and it tells the app, which opens the top-up
        assertTrue(play("yomi", "bet=100&${url.encodedQuery}").contains("\"insufficient\":true"))
        bridge(web, "yomi", "insufficient")
        assertTrue(host.run(5_000) { host.current is ReloadActivity })
        // The balance changes while the top-up screen is open, and on return the page is handed
        // 500 through evaluated JavaScript.
        me.balanceCoin = 500
        host.current!!.finish()
        // back in the game, the new balance is handed to the page
        assertTrue(host.run(5_000) { shadowOf(web).lastEvaluatedJavascript == "window.onBalanceUpdate && window.onBalanceUpdate(500)" })
        // Here closeGame returns to the main screen with no confirmation step in the test.
        bridge(web, "yomi", "closeGame")
        assertTrue(host.run(5_000) { host.current is MainActivity })
    }

    @Test
    fun h5LinkOpensTheRoomItNamesAfterStart() {
        // The audio permission is granted up front so the room can be entered without a permission
        // request.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = store.rooms.create(user("Host"))
        val me = user("Linked")
        val s = store.openSession(me.uid)
        runBlocking { AuthManager.setCurrentAuth(me.uid.toString(), s.accessToken, s.refreshToken) }
        // a browser opens the link: its data Uri, and the extra browsers add naming themselves
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zallatix://open?data=" + Uri.encode("""{"roomId":"${room.roomId}"}""")))
            .addCategory(Intent.CATEGORY_BROWSABLE).putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")
        // The browsable link resolves to H5JumpActivity through the manifest's intent filters.
        assertEquals(H5JumpActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // The same intent is then launched explicitly by class, with the extras still on it.
        host.launch(link.setClassName(app, H5JumpActivity::class.java.name))
        // The wait ends only when the room screen is open and the server also lists the user as
        // online in the room.
        assertTrue(host.run(15_000) { host.current is AudioRoomActivity && me.uid in room.online })
        // The room id named in the link's JSON is passed on as a string extra.
        assertEquals(room.roomId.toString(), host.current!!.intent.getStringExtra(AudioRoomActivity.KEY_OF_ROOM_ID))
    }

    @Test
    fun h5LinkWithItsDataUriAloneOpensTheRoom() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = store.rooms.create(user("Host"))
        val me = user("Linked")
        val s = store.openSession(me.uid)
        runBlocking { AuthManager.setCurrentAuth(me.uid.toString(), s.accessToken, s.refreshToken) }
        // an app that opens the link with no extras, only its data Uri
        host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("zallatix://open?data=" + Uri.encode("""{"roomId":"${room.roomId}"}""")))
            .setClassName(app, H5JumpActivity::class.java.name))
        // With no category or extras, the link still reaches the room and the user's presence
        // there.
        assertTrue(host.run(15_000) { host.current is AudioRoomActivity && me.uid in room.online })
    }

    /**
     * Page 3 of the home pager holds the bottle card, which opens the drift bottle screen.
     */
    private fun openBottles(main: MainActivity) {
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        host.run(500)
        main.findViewById<View>(R.id.cardBottle).performClick()
        assertTrue(host.run(5_000) { host.current is HomeDriftBottleActivity })
        host.run(300)
    }

    /** A view of the DialogX dialog shown over the current activity. */
    private fun dialogView(id: Int): View? = host.current?.window?.decorView?.findViewById<View>(id)?.takeIf { it.isShown }

    @Test
    fun bottleThrownByOneIsPickedOnceByAnotherAndRepliedTo() {
        val sender = user("Sender")
        openBottles(mainAs(sender))
        host.current!!.findViewById<View>(R.id.item_bottle_send).performClick()
        assertTrue(host.run(5_000) { dialogView(R.id.et_uname) != null })
        dialogView(R.id.btn_ok)!!.performClick() // empty: refused, the dialog stays
        host.run(300)
        // The empty text stored no bottle and left the dialog open.
        assertTrue(games.bottles.isEmpty() && dialogView(R.id.et_uname) != null)
        dialogView(R.id.et_uname).let { it as android.widget.EditText }.setText("hello sea")
        dialogView(R.id.btn_ok)!!.performClick()
        assertTrue(host.run(5_000) { games.bottles.size == 1 })
        // The sender's success toast is the "submitted for review" text.
        assertTrue(host.run(3_000) { host.latestToast() == app.getString(R.string.submitted_successfully_review) })
        // The sender's screens are closed before the picker signs in through the same host.
        host.close()

        val picker = user("Picker")
        openBottles(mainAs(picker))
        host.current!!.findViewById<View>(R.id.item_bottle_get).performClick()
        assertTrue(host.run(5_000) { dialogView(R.id.chatcontent) != null })
        assertEquals("hello sea", (dialogView(R.id.chatcontent) as TextView).text.toString())
        // The server records who picked the bottle, so it is handed out only once.
        assertEquals(picker.uid, games.bottles[0].pickUid)
        // Confirming opens a private chat with the sender, whose uid arrives as targetUserId.
        dialogView(R.id.btn_ok)!!.performClick()
        assertTrue(host.run(5_000) { host.current is PrivateChatActivity })
        assertEquals(sender.uid.toString(), host.current!!.intent.getStringExtra("targetUserId"))
        host.current!!.finish()
        assertTrue(host.run(5_000) { host.current is HomeDriftBottleActivity })
        // none left: the app says so
        host.current!!.findViewById<View>(R.id.item_bottle_get).apply { isEnabled = true }.performClick()
        // With the only bottle taken, another pick shows the no-bottle tip.
        assertTrue(host.run(5_000) { host.latestToast() == app.getString(R.string.no_bottle_tip) })
        // the history's picked list holds it
        host.current!!.findViewById<View>(R.id.item_bottle_msg).performClick()
        assertTrue(host.run(5_000) { host.current is DriftBottleHistoryActivity })
        (host.current as DriftBottleHistoryActivity).vb.viewPager.currentItem = 1
        // The history pager's page 1 is the picked list, and it shows the picked text.
        assertTrue(host.run(5_000) { host.visibleTexts().contains("hello sea") })
    }

    @Test
    fun agreementOpensInTheWebPageWhoseBridgeRoutesGoToAndCloses() {
        // With no stored session the app starts on the login screen.
        assertTrue(host.launch().run(10_000) { host.current is LoginActivity })
        val agreement = host.current!!.findViewById<TextView>(R.id.tv_agreement)!!
        (agreement.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.first().onClick(agreement)
        // Tapping the first clickable span in the agreement text opens the app's web page.
        assertTrue(host.run(5_000) { host.current is AppWebActivity })
        val web = host.current!!.findViewById<ViewGroup>(android.R.id.content).let { findWeb(it) }!!
        val page = "${server.httpBase()}/pages/user-agreement"
        // The page loaded is the server's user-agreement page.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // Calls onPageStarted by hand, as the WebView would when a page begins loading; the bridge
        // checks the started page.
        fun starts(url: String) = shadowOf(web).webViewClient.onPageStarted(web, url, null) // as the WebView does when a page begins
        starts(page)
        val bridge = shadowOf(web).getJavascriptInterface("sawtiapp")
        fun call(name: String, arg: String) = bridge.javaClass.getMethod(name, String::class.java).invoke(bridge, arg)
        val started = { shadowOf(app).nextStartedActivity }
        while (started() != null) Unit // starts left from the launch (the host has run them)
        call("goTo", """{"pageName":"topup"}""")
        // A topup call opens ReloadActivity at tab 0.
        started().let { assertEquals(ReloadActivity::class.java.name, it.component!!.className); assertEquals(0, it.getIntExtra("extra_tab", -1)) }
        call("goTo", """{"pageName":"profile","uid":77}""")
        // A profile call opens the user's home page with uid 77 as arg_uid.
        started().let { assertEquals(UserHomePageActivity::class.java.name, it.component!!.className); assertEquals(77L, it.getLongExtra("arg_uid", 0)) }
        call("goTo", """{"pageName":"profile","uid":0}""") // no such user: nothing opens
        call("goTo", """{"pageName":"elsewhere"}""")
        // Neither the uid 0 call nor the unknown page name started anything.
        assertEquals(null, started())
        starts("https://elsewhere.example/page") // a followed link to another site loads in this same view
        call("goTo", """{"pageName":"topup"}""")
        // Once a page from another site has started, goTo no longer opens anything.
        assertEquals(null, started())
        // Back on the agreement page, close ends the web page and returns to the login screen.
        starts(page)
        bridge.javaClass.getMethod("close").invoke(bridge)
        assertTrue(host.run(5_000) { host.current is LoginActivity })
    }

    /**
     * Returns the first WebView found depth first, or null if the tree has none.
     */
    private fun findWeb(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }

    /** What Glide was asked to show in [v]. */
    private fun glideModel(v: ImageView): String? =
        (v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.let {
            // Glide keeps the requested model in a private field, so it is read by reflection.
            it.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(it)?.toString()
        }
}

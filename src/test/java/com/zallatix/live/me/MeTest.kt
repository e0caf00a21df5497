/*
 * Runs the Me area of the app under Robolectric against the in-process LocalBackend server, whose
 * store and MeApi state each test seeds before it signs a user in through meTab. Tests then drive
 * real activities through AppHost, clicking views, dialogs and Compose semantics nodes, and check
 * both the screens and the server state the clicks changed. Helpers such as editMe, open and rows
 * chain screens together, so most tests begin on MainActivity's Me tab and return to it between
 * screens. Shared statics (the sign-in cycle, upload credential lifetime, default locale and saved
 * language) are reset in end() or in finally blocks so that one test does not leak into the next.
 */
package com.zallatix.live.me

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.server.CoupleApi
import com.zallatix.live.server.GiftApi
import com.zallatix.live.server.MeApi
import com.zallatix.live.server.StoreApi
import com.zallatix.live.server.Store
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.home.me.FansActivity
import com.zallatix.live.ui.profile.UserHomePageActivity
import com.zallatix.live.ui.setting.EditMeActivity
import androidx.appcompat.app.AlertDialog
import java.io.File
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.UserEntity
import com.zallatix.live.ui.home.me.FollowingActivity
import com.zallatix.live.ui.home.me.FriendsActivity
import com.zallatix.live.ui.home.me.VisitorListActivity
import com.zallatix.live.ui.level.LevelActivity
import com.zallatix.live.ui.setting.AppSettingActivity
import com.zallatix.live.ui.setting.FeedbackActivity
import com.zallatix.live.ui.setting.AboutActivity
import com.zallatix.live.ui.setting.SwitchLangActivity
import com.zallatix.live.ui.debug.UserBadgePreviewActivity
import com.zallatix.live.ui.profile.PrivatePhotoActivity
import com.zallatix.live.ui.chat.PrivateChatActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.blankj.utilcode.util.SPUtils
import org.robolectric.Shadows.shadowOf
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
    /**
     * The server and its store are shared by every test, so users, follows and visits created in
     * one test are still present in later tests.
     */
    private val server = LocalBackend.server
    private val store = server.store()
    /**
     * MeApi state lives in the shared store: fields such as visits, signIns, feedback and photos
     * are mutated directly to seed a test and read afterwards to check what the app sent.
     */
    private val me = MeApi.state(store)
    private val host = AppHost()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAppAtServer() = LocalBackend.pointApp()

    @After
    fun end() {
        host.close()
        // signInCycle() appends seven days on every call, so the list is emptied here to keep the
        // next test's cycle at seven days.
        me.signInCycle.clear()
        // Restores the locale captured when this instance was built, so a language switch made in
        // a test does not carry over to the next one.
        java.util.Locale.setDefault(locale)
        // the picked language stays in statics (the app's own, the cached preference stores), which outlive the test's application
        com.zallatix.live.common.ext.currentLang = ""
        // Removes both stored language keys, including the K_O_L key that
        // screensWithoutARouteOpenWhenTheHostStartsThem checks, so the next launch does not start
        // in the picked language.
        SPUtils.getInstance().remove("K_O_L", true)
        SPUtils.getInstance("Utils").remove("KEY_LOCALE", true)
    }

    /**
     * This is initialised when the test instance is constructed, before any test body runs, so it
     * holds the default locale from before any switch.
     */
    private val locale = java.util.Locale.getDefault()

    /**
     * The account key is derived from the name, and every user is given sex 1 and the name as
     * nickname, which the list and profile assertions match on.
     */
    private fun user(name: String): Store.User =
        store.userForAccount("google:$name@me.test", "US").apply { sex = 1; nickname = name }

    /** Signed in as [u] (a stored session), on the Me tab of MainActivity. */
    private fun meTab(u: Store.User): MainActivity {
        // A stored session is opened first so the access and refresh tokens handed to AuthManager
        // are ones the server accepts.
        val s = store.openSession(u.uid)
        runBlocking { AuthManager.setCurrentAuth(u.uid.toString(), s.accessToken, s.refreshToken) }
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        // Index 3 of the bottom navigation is the Me tab. The short run afterwards lets the tab
        // attach before callers look up its views.
        main.vb.bottomNav.currentItem = 3
        host.run(500)
        return main
    }

    /**
     * Reads a TextView's text by id from the main activity's whole view tree, so it only finds
     * views of the tab that is currently inflated.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun meTabShowsTheUserCountsAndVisitorsAndFollowsEBUpdateMe() {
        val u = user("Mona").apply { balanceCoin = 4321; vipLevel = 2 }
        val fan = user("Fan")
        fan.following += u.uid; u.fans += fan.uid
        me.visits[u.uid] = linkedMapOf(fan.uid to 1L)
        me.newVisits[u.uid] = 1
        val main = meTab(u)
        // The counts are loaded asynchronously, so the test polls until both read 1: one stored
        // visit by fan and one fan.
        assertTrue(host.run(10_000) { main.text(R.id.tv_visitors_count) == "1" && main.text(R.id.tv_fans_count) == "1" })
        assertTrue(main.text(R.id.tv_nickname).contains("Mona"))
        assertEquals(u.userId.toString(), main.text(R.id.tv_sid))
        // newVisits of 1 is shown on the badge as "1+".
        assertEquals("1+", main.text(R.id.tv_visitors_badge))
        assertTrue(main.text(R.id.tv_balance_coin).replace(",", "").contains("4321"))

        u.nickname = "Mona Lisa"
        // Posting EBUpdateMe makes the tab reload the user, so the renamed nickname in the store
        // becomes visible without restarting the screen.
        EventBus.getDefault().post(EBUpdateMe())
        assertTrue(host.run(5_000) { main.text(R.id.tv_nickname).contains("Mona Lisa") })

        main.findViewById<View>(R.id.row_fans).performClick()
        assertTrue(host.run(5_000) { host.current is FansActivity })
    }

    /**
     * Writes a 60x40 solid blue PNG into the cache directory. The picker answers registered in
     * host.answers return this file's URI as the chosen image.
     */
    private fun pictureFile(name: String): File = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** From the Me tab through the own home page to EditMeActivity. */
    private fun editMe(u: Store.User): EditMeActivity {
        val main = meTab(u)
        // The edit icon stays hidden until the tab has loaded the user, so clicking it before it
        // becomes visible would do nothing.
        assertTrue(host.run(10_000) { main.findViewById<View>(R.id.iv_edit)!!.visibility == View.VISIBLE })
        main.findViewById<View>(R.id.iv_edit)!!.performClick()
        assertTrue(host.run(5_000) { host.current is UserHomePageActivity })
        // The own home page has its own iv_edit, which is the step that leads on to
        // EditMeActivity.
        host.current!!.findViewById<View>(R.id.iv_edit)!!.performClick()
        assertTrue(host.run(5_000) { host.current is EditMeActivity })
        return host.current as EditMeActivity
    }

    private fun typeInDialog(text: String) {
        // Waits briefly so the dialog opened by the previous click is the latest one Robolectric
        // recorded. It must be an AlertDialog that contains dialog_input.
        host.run(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_input)!!.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun editProfileSavesAvatarNameBirthdayAndBioSeenOnTheMeTab() {
        val u = user("Edith")
        // Any ACTION_PICK_IMAGES request started during this test is answered with still.png, so
        // choosing a picture involves no real picker.
        host.answers[MediaStore.ACTION_PICK_IMAGES] = { Intent().setData(Uri.fromFile(pictureFile("still.png"))) }
        val edit = editMe(u)
        edit.vb.itemAvatar.performClick()
        (ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.itemStatic)).performClick()
        assertTrue(host.run(10_000) { u.avatar.isNotEmpty() && host.current === edit })
        // The avatar URL contains the bucket followed by a slash and the object key, so the key is
        // the text after that prefix. The check proves the upload really reached the store.
        assertTrue(server.store().`object`(store.settings.bucket, u.avatar.substringAfter(store.settings.bucket + "/")) != null)

        edit.vb.itemName.performClick()
        typeInDialog("Edith Piaf")
        assertTrue(host.run(5_000) { u.nickname == "Edith Piaf" })
        edit.vb.itemBirthday.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1995, 0, 9) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(host.run(5_000) { u.birthDay == "1995-01-09" })
        edit.vb.itemBio.performClick()
        typeInDialog("Je ne regrette rien")
        assertTrue(host.run(5_000) { u.bio == "Je ne regrette rien" })
        assertEquals("1995-01-09", edit.vb.tvBirthdayValue.text.toString())

        // Finishing the editor and then the home page returns to MainActivity, whose tab must show
        // the new nickname.
        edit.finish()
        host.current!!.finish()
        assertTrue(host.run(5_000) { (host.current as? MainActivity)?.text(R.id.tv_nickname)?.contains("Edith Piaf") == true })
    }

    @Test
    fun aRefusedAvatarUploadClosesTheLoadingDialog() {
        val u = user("Otto")
        host.answers[MediaStore.ACTION_PICK_IMAGES] = { Intent().setData(Uri.fromFile(pictureFile("refused.png"))) }
        val edit = editMe(u)
        // With a lifetime of zero, every upload credential has already expired when it is used, so
        // the upload is refused.
        store.settings.ossTtlMillis = 0 // each upload credential has expired when used: the upload target refuses it
        try {
            edit.vb.itemAvatar.performClick()
            (ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.itemStatic)).performClick()
            // Passes only when the latest dialog is the editor's loading dialog and it has been
            // dismissed, which shows the failure path closes it.
            assertTrue(host.run(10_000) { ShadowDialog.getLatestDialog() === edit.loadingDialog.dialog && !edit.loadingDialog.dialog.isShowing })
        } finally {
            // Restores the one-hour credential lifetime (60 * 60 * 1000 ms), even when the
            // assertion fails, so later uploads succeed.
            store.settings.ossTtlMillis = 60 * 60 * 1000L
        }
        // The failed upload must leave the avatar empty.
        assertEquals("", u.avatar)
    }

    /**
     * Walks the current window's views depth-first, collects each Compose root, and returns the
     * merged semantics nodes of all of them, so Compose screens can be driven without a Compose
     * test rule.
     */
    private fun composeNodes(): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(host.current!!.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun typeCompose(text: String) {
        // The first node that exposes SetText is taken to be the input field. Its text is replaced
        // rather than appended to, so each call sets the whole content.
        composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        host.run(200)
    }

    /**
     * The send control is found as the first clickable node whose content description contains
     * "Arrow".
     */
    private fun clickSend() = composeNodes().first { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Arrow") == true && n.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun open(main: MainActivity, row: Int, screen: Class<*>) {
        // Any screen left open above main is finished, so each row click starts from the Me tab.
        if (host.current !== main) host.current!!.finish()
        assertTrue(host.run(5_000) { host.current === main })
        main.findViewById<View>(row)!!.performClick()
        assertTrue(host.run(5_000) { screen.isInstance(host.current) })
    }

    /** The shown list rows: name -> follow button text, once the list holds [names]. */
    private fun rows(vararg names: String): Map<String, View> {
        var out = emptyMap<String, View>()
        assertTrue(host.run(5_000) {
            // Searches depth-first and uses the first RecyclerView found in the window.
            fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val rv = find(host.current!!.window.decorView) ?: return@run false
            // Only rows that are currently attached as children are read, keyed by their tvName
            // text. A duplicate name would keep only the last row with that name.
            out = (0 until rv.childCount).map { rv.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.tvName).text.toString() }
            // The poll succeeds only when the shown names equal the expected set exactly: extra
            // rows or missing rows both keep it waiting.
            out.keys == names.toSet()
        })
        return out
    }

    private fun View.action() = findViewById<TextView>(R.id.btnAction).text.toString()

    @Test
    fun fansFollowingFriendsAndVisitorsFollowFromTheRowAndOpenTheUser() {
        val u = user("Hub")
        val fan = user("Fanny"); val star = user("Star"); val pal = user("Pal"); val guest = user("Guest")
        // Fanny follows Hub but Hub does not follow back, so Fanny first appears only in Fans and
        // shows the follow label.
        fan.following += u.uid; u.fans += fan.uid
        u.following += star.uid; star.fans += u.uid
        // Pal and Hub follow each other, which makes Pal a friend as well as a fan and a followed
        // user.
        u.following += pal.uid; pal.fans += u.uid; pal.following += u.uid; u.fans += pal.uid
        me.visits[u.uid] = linkedMapOf(guest.uid to 1L)
        val main = meTab(u)
        val follow = app.getString(R.string.follow)
        val followed = app.getString(R.string.followed)

        open(main, R.id.row_fans, FansActivity::class.java)
        val fans = rows("Fanny", "Pal")
        assertEquals(follow, fans.getValue("Fanny").action())
        fans.getValue("Fanny").findViewById<View>(R.id.btnAction).performClick()
        // After following back, Fanny is also mutual, so the Friends list checked next holds both
        // Fanny and Pal.
        assertTrue(host.run(5_000) { fan.uid in u.following && rows("Fanny", "Pal").getValue("Fanny").action() == followed })

        open(main, R.id.row_friends, FriendsActivity::class.java)
        rows("Fanny", "Pal").getValue("Pal").findViewById<View>(R.id.btnAction).performClick()
        // Tapping Pal's button in Friends unfollows Pal, and the row's label returns to follow.
        assertTrue(host.run(5_000) { pal.uid !in u.following && rows("Fanny", "Pal").getValue("Pal").action() == follow })

        open(main, R.id.row_following, FollowingActivity::class.java)
        // Following now holds Star plus Fanny, followed above. Pal has been dropped by the
        // unfollow.
        rows("Star", "Fanny")
        open(main, R.id.row_visitors, VisitorListActivity::class.java)
        rows("Guest")
        open(main, R.id.row_fans, FansActivity::class.java)
        // Tapping a row's avatar opens that user's home page, with the user's uid passed in the
        // arg_uid extra.
        rows("Fanny", "Pal").getValue("Pal").findViewById<View>(R.id.ivAvatar).performClick()
        assertTrue(host.run(5_000) { host.current is UserHomePageActivity })
        assertEquals(pal.uid, host.current!!.intent.getLongExtra("arg_uid", 0))
    }

    @Test
    fun levelScreenShowsTheServerLevels() {
        val u = user("Lev")
        // Experience is added on the server side, and the level screen must show the values the
        // server derives from it: level 4, 1000 and 1600.
        MeApi.addExperience(store, u, 0, 1_000)
        MeApi.addExperience(store, u, 1, 100)
        val main = meTab(u)
        open(main, R.id.row_level, LevelActivity::class.java)
        assertTrue(host.run(5_000) { "LV.4" in host.visibleTexts() && "1000" in host.visibleTexts() && "1600" in host.visibleTexts() })
    }

    @Test
    fun clearDataEmptiesTheLocalTables() {
        val main = meTab(user("Tidy"))
        val dao = AppDatabase.getInstance(app).userDao()
        // A cached user with uid 77 is written to Room so the clear-data action has a row to
        // remove.
        runBlocking { dao.saveUser(UserEntity(uid = 77, nickname = "cached", avatar = null, premiumNo = null, userId = 1, vipLevel = 0, avatarFrameId = 0, wealthLevel = 0, charmLevel = 0, gameLevel = 0, tags = null)) }
        open(main, R.id.row_setting, AppSettingActivity::class.java)
        host.clickText(app.getString(R.string.clear_data))
        host.run(300)
        // The confirm button belongs to a dialog inside the activity's window, so it is looked up
        // from the decor view's root view.
        host.current!!.window.decorView.rootView.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertTrue(host.run(5_000) { host.latestToast() == app.getString(R.string.clear_data_success) })
        assertEquals(null, runBlocking { dao.getUserByUid(77) })
    }

    @Test
    fun feedbackIsPostedWithItsTypeAndTheTextIsCleared() {
        val u = user("Critic")
        open(meTab(u), R.id.row_feedback, FeedbackActivity::class.java)
        host.clickText(app.getString(R.string.feedback_type_error))
        // The surrounding spaces are typed on purpose: the posted content must arrive trimmed, and
        // the error category must arrive as type 3.
        typeCompose("  The gift list does not load.  ")
        clickSend()
        assertTrue(host.run(5_000) { me.feedback.any { it["uid"] == u.uid } })
        assertEquals(mapOf("uid" to u.uid, "type" to 3, "content" to "The gift list does not load."), me.feedback.last { it["uid"] == u.uid })
        // After sending, the input is cleared and the counter reads 0/300.
        assertTrue(host.run(2_000) { "0/300" in host.visibleTexts() })
    }

    @Test
    fun feedbackKeepsItsLengthRules() {
        val u = user("Brief")
        open(meTab(u), R.id.row_feedback, FeedbackActivity::class.java)
        typeCompose("too short")
        clickSend()
        host.run(1_000)
        // "too short" is below the minimum length, so nothing is posted and the too-short message
        // is shown.
        assertTrue(app.getString(R.string.feedback_content_too_short) in host.visibleTexts())
        typeCompose("x".repeat(301))
        // The 301-character input is not accepted, so the field keeps "too short" and the counter
        // shows 9, its length.
        assertTrue("9/300" in host.visibleTexts())
        typeCompose("y".repeat(300))
        // Exactly 300 characters is accepted, which is the upper bound.
        assertTrue("300/300" in host.visibleTexts())
        // None of the attempts in this test may have reached the server.
        assertTrue(me.feedback.none { it["uid"] == u.uid })
    }

    @Test
    fun nicknameIsCutAtThirtyCharacters() {
        val u = user("Short")
        val edit = editMe(u)
        edit.vb.itemName.performClick()
        typeInDialog("N".repeat(40))
        // A 40-character name is saved as its first 30 characters.
        assertTrue(host.run(5_000) { u.nickname == "N".repeat(30) })
    }

    private fun signInCycle() {
        // Seven days whose coin rewards are 10 times the day number: day 1 gives 10 coins and day
        // 7 gives 70.
        for (d in 1..7) me.signInCycle += listOf(mapOf<String, Any>("rewardType" to 1, "rewardId" to 0, "rewardUnitCount" to 10L * d, "rewardName" to "Coins"))
    }

    /** The sign-in dialog (DialogX shows it inside the activity's window). */
    private fun signInDialog(): View? = host.current?.window?.decorView?.findViewById<View>(R.id.tvSignInTitle)?.rootView?.takeIf { it.findViewById<View>(R.id.btnSignIn)?.isShown == true }

    @Test
    fun dailySignInMarksTheDayAndAddsTheReward() {
        signInCycle()
        val u = user("Daily").apply { balanceCoin = 5 }
        // Yesterday is already signed, so today is day 2 of the cycle.
        me.signIns[u.uid] = mutableListOf(me.today.minusDays(1))
        meTab(u)
        assertTrue(host.run(5_000) { signInDialog() != null })
        signInDialog()!!.findViewById<View>(R.id.btnSignIn).performClick()
        assertTrue(host.run(5_000) { host.latestToast() == app.getString(R.string.sign_in_success) })
        assertEquals(listOf(me.today.minusDays(1), me.today), me.signIns[u.uid])
        // The day 2 reward is 20 coins, added to the starting 5 to give 25.
        assertEquals(25L, u.balanceCoin)
        // The dialog closes after a successful sign-in.
        assertTrue(host.run(2_000) { signInDialog() == null })
    }

    @Test
    fun signInDialogShowsOnceADay() {
        signInCycle()
        val u = user("Once")
        meTab(u)
        assertTrue(host.run(5_000) { signInDialog() != null })
        signInDialog()!!.findViewById<View>(R.id.tvSignInClose).performClick()
        host.run(500)
        // a later resume of the same screen does not ask again
        (host.current as MainActivity).findViewById<View>(R.id.row_level)!!.performClick()
        assertTrue(host.run(5_000) { host.current is LevelActivity })
        host.current!!.finish()
        assertTrue(host.run(3_000) { host.current is MainActivity })
        host.run(1_000)
        // Returning from LevelActivity resumes MainActivity, but the dialog must not appear a
        // second time that day.
        assertEquals(null, signInDialog())
        // signed today: a new start shows nothing
        me.signIns[u.uid] = mutableListOf(me.today)
        // Closing the host and calling meTab again starts the app fresh, so the check covers a new
        // launch, not just a resume.
        host.close()
        meTab(u)
        host.run(2_000)
        assertEquals(null, signInDialog())
    }

    private fun view(id: Int): View = host.current!!.findViewById(id)!!

    @Test
    fun userHomePageShowsTheProfileFollowsChatsAndEntersTheRoom() {
        val u = user("Viewer")
        val other = user("Roomy").apply { bio = "Sings at night"; vipLevel = 3; wealthLevel = 45; charmLevel = 45; gameLevel = 45 }
        // Six tag pictures plus the badges give more than eight visible children in the badge
        // area, which forces the layout to wrap.
        repeat(6) { other.tags += Uri.fromFile(pictureFile("tag$it.png")).toString() }
        other.following += u.uid; u.fans += other.uid
        val hostRoom = store.rooms.create(user("Stage"))
        // Roomy is placed in Stage's room, and the track button later opens that room.
        store.rooms.enter(hostRoom, other.uid)
        // the badge wall: a car and a frame in Roomy's backpack, 3 tulips received (2 sent), and a couple
        store.shop.apply {
            // The shop and gift entries are added only when missing, because the store is shared
            // and an earlier test may have created them.
            if (item("car", 41) == null) items += StoreApi.Item("car", 41, "Blue Car", 10)
            if (item("avatarFrame", 42) == null) items += StoreApi.Item("avatarFrame", 42, "Ivy Frame", 10)
            grant(other.uid, "car", 41, 7)
            grant(other.uid, "avatarFrame", 42, 7)
        }
        GiftApi.of(store).run { if (gift(43) == null) tabs += GiftApi.Tab(43, "Me").apply { gifts += GiftApi.Gift(43, "Tulip", 20) } }
        // Hub sends Roomy 3 tulips and receives 2, so Roomy's page shows 2 sent and 3 received.
        store.games.recordGift(u.uid, other.uid, hostRoom.roomId, 43, 3, 60)
        store.games.recordGift(other.uid, u.uid, 0, 43, 2, 40)
        CoupleApi.of(store).pair(other.uid, user("Duet").uid)
        val main = meTab(u)
        open(main, R.id.row_fans, FansActivity::class.java)
        rows("Roomy").getValue("Roomy").findViewById<View>(R.id.ivAvatar).performClick()
        assertTrue(host.run(5_000) { host.current is UserHomePageActivity && "Sings at night" in host.visibleTexts() })
        // Opening Roomy's page records exactly one visit, made by Hub.
        assertEquals(u.uid, me.visits[other.uid]!!.keys.single())
        assertTrue(host.run(5_000) { host.visibleTexts().containsAll(listOf("Frame (1)", "Car (1)", "Gifts (1)", "Duet", app.getString(R.string.cp_days_format, 1))) })
        assertEquals("2" to "3", (view(R.id.tv_sent_num) as TextView).text.toString() to (view(R.id.tv_receive_num) as TextView).text.toString())
        // the badges and tags that do not fit in one row wrap to the next: all stay inside the tag area
        val tags = view(R.id.vUserBadge) as ViewGroup
        val shownTags = (0 until tags.childCount).map { tags.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        // A child whose right edge lies beyond the container's width would mean the wrap failed.
        assertTrue(shownTags.size > 8 && shownTags.all { it.right <= tags.width })

        // a tap before the page knows the follow state is ignored, as the page's code says: tap again
        assertTrue((1..3).any {
            view(R.id.ll_follow).performClick()
            host.run(3_000) { other.uid in u.following && app.getString(R.string.followed) in host.visibleTexts() }
        })

        view(R.id.ll_chat).performClick()
        // The chat screen is not run. Only its start intent is read from the shadow application.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(PrivateChatActivity::class.java.name, chat.component!!.className)
        assertEquals(other.uid.toString(), chat.getStringExtra("targetUserId"))
        view(R.id.ll_track).performClick()
        // the room is another area's screen: only its start is checked, it is not run here
        val end = System.currentTimeMillis() + 3_000
        // Idles the main looper in 20 ms steps for up to 3 s until an activity start has been
        // recorded.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val room = shadowOf(app).nextStartedActivity
        assertEquals(AudioRoomActivity::class.java.name, room.component!!.className)
        assertEquals(hostRoom.roomId.toString(), room.getStringExtra("key_of_room_id"))
    }

    @Test
    fun ownPhotosAreAddedAndRemovedInThePhotoViewer() {
        val u = user("Shutter")
        host.answers[MediaStore.ACTION_PICK_IMAGES] = { Intent().setData(Uri.fromFile(pictureFile("photo.png"))) }
        val main = meTab(u)
        main.findViewById<View>(R.id.iv_avatar)!!.performClick()
        assertTrue(host.run(5_000) { host.current is UserHomePageActivity })
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        host.run(1_000)
        // The banner's first clickable descendant opens the photo screen, so the test does not
        // depend on how deeply the banner nests it.
        clickable(view(R.id.banner_photo))!!.performClick()
        assertTrue(host.run(5_000) { host.current is PrivatePhotoActivity })
        val grid = view(R.id.rvPhotos) as RecyclerView
        host.run(300)
        // a refused upload closes the loading dialog
        store.settings.ossTtlMillis = 0 // each upload credential has expired when used: the upload target refuses it
        try {
            // The grid's first child is the add cell. With credentials expiring at once, the
            // upload fails and the loading dialog must close.
            grid.getChildAt(0).performClick()
            val loading = (host.current as PrivatePhotoActivity).loadingDialog
            assertTrue(host.run(10_000) { ShadowDialog.getLatestDialog() === loading.dialog && !loading.dialog.isShowing })
        } finally {
            store.settings.ossTtlMillis = 60 * 60 * 1000L
        }
        assertTrue(me.photos[u.uid].isNullOrEmpty())
        grid.getChildAt(0).performClick()
        // A successful upload stores one photo and adds a cell, so the grid holds 2 children: the
        // photo and the add cell.
        assertTrue(host.run(10_000) { me.photos[u.uid]?.size == 1 && grid.childCount == 2 })
        assertTrue(me.photos[u.uid]!![0]["url"].toString().startsWith(server.httpBase() + "/" + store.settings.bucket + "/photo/"))
        // A long click on the photo opens a delete confirmation. Confirming it removes the photo
        // from the store and leaves only the add cell.
        grid.getChildAt(0).performLongClick()
        host.run(300)
        host.current!!.window.decorView.rootView.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertTrue(host.run(5_000) { me.photos[u.uid]!!.isEmpty() && grid.childCount == 1 })
        host.current!!.finish()
        assertTrue(host.run(3_000) { host.current is UserHomePageActivity })
    }

    @Test
    fun screensWithoutARouteOpenWhenTheHostStartsThem() {
        meTab(user("Polyglot"))
        for (screen in listOf(AboutActivity::class.java, UserBadgePreviewActivity::class.java, SwitchLangActivity::class.java)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, not from an activity.
            app.startActivity(Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            assertTrue(host.run(5_000) { screen.isInstance(host.current) })
        }
        host.clickText(app.getString(R.string.lang_ara))
        // Choosing Arabic saves "ar" under K_O_L, the same key end() removes.
        assertEquals("ar", SPUtils.getInstance().getString("K_O_L"))
        // the restarted main screen reads its texts in Arabic (its "Me" tab)
        assertTrue(host.run(10_000) { host.current is MainActivity && "أنا" in host.visibleTexts() })
    }
}

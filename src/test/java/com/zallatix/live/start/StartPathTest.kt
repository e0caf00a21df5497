/*
 * Drives the app's start path through splash, login, registration, the main screen and logout,
 * against the local backend. Tests first shape server state: users, stored sessions, the block
 * flag or revoked tokens. They then launch through AppHost and wait for the expected activity to
 * become current. signIn ticks the agreement and taps the Google button after setting the account
 * the credential service hands back. end closes the host and clears blockBySystem, because the
 * store is shared between tests.
 */
package com.zallatix.live.start

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.HostCredentialService
import com.zallatix.live.LocalBackend
import com.zallatix.live.common.events.EBLogoutEvent
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.server.Store
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.home.adapter.HomeTabAdapter
import com.zallatix.live.ui.chat.HomeChatFragment
import com.zallatix.live.ui.home.game.HomeGameFragment
import com.zallatix.live.ui.home.me.HomeMeFragment
import com.zallatix.live.ui.home.room.HomeRoomFragment
import com.zallatix.live.ui.login.LoginActivity
import com.zallatix.live.ui.setting.AppSettingActivity
import com.zallatix.live.ui.splash.SplashActivity
import com.zallatix.live.ui.user.RegisterActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartPathTest {
    private val server = LocalBackend.server
    private val store = server.store()
    private val host = AppHost()

    @Before
    fun pointAppAtServer() = LocalBackend.pointApp()

    @After
    fun end() {
        host.close()
        // The store outlives each test, so a test that sets the block would otherwise leave later
        // launches stuck on the splash.
        store.settings.blockBySystem = false
    }

    /**
     * A user whose sex and nickname are already set; such a user is expected to go straight to the
     * main screen instead of registration.
     */
    private fun existingUser(email: String): Store.User =
        store.userForAccount("google:$email", "US").apply { sex = 1; nickname = email.substringBefore('@') }

    /** A session stored as the app stores it after a sign-in. */
    private fun storedSession(user: Store.User): Store.Session = store.openSession(user.uid).also {
        // setCurrentAuth suspends, so it is run blocking to have the tokens stored before the
        // launch.
        runBlocking { AuthManager.setCurrentAuth(user.uid.toString(), it.accessToken, it.refreshToken) }
    }

    private fun signIn(email: String) {
        assertTrue(host.launch().run(10_000) { host.current is LoginActivity })
        // Sets the account the credential service returns on the next sign-in.
        HostCredentialService.account = email
        val login = host.current!!
        // The agreement has to be ticked; without it the app shows a tip and sends nothing, as
        // unTickedAgreementShowsTheTipAndSendsNothing checks.
        login.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked = true
        login.findViewById<View>(R.id.btn_google_login)!!.performClick()
    }

    @Test
    fun firstStartFetchesTheConfigAndOpensLogin() {
        assertTrue(host.launch().run(10_000) { host.current is LoginActivity })
        assertFalse(AuthManager.isLogin())
    }

    @Test
    fun blockedBySystemStaysOnTheSplashWithItsMessage() {
        store.settings.blockBySystem = true
        // No condition is given, so the full 3 seconds run before the test checks that the app is
        // still on the splash.
        host.launch().run(3_000)
        assertTrue(host.current is SplashActivity)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_wrong), host.latestToast())
    }

    @Test
    fun unTickedAgreementShowsTheTipAndSendsNothing() {
        assertTrue(host.launch().run(10_000) { host.current is LoginActivity })
        HostCredentialService.account = "hesitant@example.test"
        host.current!!.findViewById<View>(R.id.btn_google_login)!!.performClick()
        host.run(1_000)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.argree_policy_tip), host.latestToast())
        // No server user may exist for this account, so no sign-in request reached the server.
        assertTrue(store.users().none { it.email == "hesitant@example.test" })
    }

    @Test
    fun newUserSignsInRegistersAndReachesMain() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // Writes a 64×48 red PNG to the cache directory to serve as the picked image.
        picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the image-pick intent with that file's URI, so no real picker is needed.
        host.answers[MediaStore.ACTION_PICK_IMAGES] = { Intent().setData(Uri.fromFile(picture)) }

        signIn("new.user@example.test")
        assertTrue(host.run(10_000) { host.current is RegisterActivity })
        val register = host.current as RegisterActivity
        val vb = register.vb
        vb.avatarContainer.performClick()
        // The avatar URL is set only after the upload, and the register screen must still be
        // current.
        assertTrue(host.run(10_000) { register.avatarUrl != null && host.current === register })
        vb.etUsername.setText("Newcomer")
        vb.genderFemaleContainer.performClick()
        vb.birthdayContainer.performClick()
        host.run(300)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 6) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(300)
        vb.btnSubmit.performClick()
        assertTrue(host.run(10_000) { host.current is MainActivity })
        assertTrue(register.isFinishing || register.isDestroyed) // back from the main screen cannot return to it

        val user = store.users().single { it.email == "new.user@example.test" }
        assertEquals("Newcomer", user.nickname)
        // Tapping the female option stores sex 2.
        assertEquals(2, user.sex)
        assertEquals("1990-5-6", user.birthDay)
        // Uploaded avatars live under the server's base URL followed by the bucket name.
        val stored = store.users().let { server.httpBase() + "/" + store.settings.bucket + "/" }
        assertTrue(register.avatarUrl!!.startsWith(stored))
        // The user's saved avatar has the same file name as the uploaded one.
        assertEquals(register.avatarUrl!!.substringAfterLast('/'), user.avatar.substringAfterLast('/'))
        assertEquals(user.uid.toString(), AuthManager.userId)
    }

    @Test
    fun existingUserSignsInStraightToMain() {
        val user = existingUser("regular@example.test")
        signIn("regular@example.test")
        assertTrue(host.run(10_000) { host.current is MainActivity })
        assertEquals(user.uid.toString(), AuthManager.userId)
        assertTrue(AuthManager.isLogin())
    }

    @Test
    fun storedSessionRefreshesTheTokenAndOpensMain() {
        val session = storedSession(existingUser("returning@example.test"))
        val before = session.accessToken
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        // Launching with a stored session refreshes the access token, so the new token differs
        // from the old one and equals the session's current one.
        assertNotEquals(before, AuthManager.accessToken)
        assertEquals(session.accessToken, AuthManager.accessToken)
    }

    @Test
    fun refusedRefreshLogsOutToLoginWithTheExpiredNotice() {
        val session = storedSession(existingUser("revoked@example.test"))
        // With the refresh token revoked, the refresh at launch is refused.
        store.revoke(session.refreshToken)
        val expired = RuntimeEnvironment.getApplication().getString(R.string.login_expired_please_login_again)
        // the notice follows the logout, which opens the login screen first
        assertTrue(host.launch().run(30_000) { host.current is LoginActivity && host.latestToast() == expired })
        assertFalse(AuthManager.isLogin())
    }

    @Test
    fun mainScreenLoadsTabsUserBalanceResourcesAndSockets() {
        val user = existingUser("main@example.test").apply { nickname = "Main Person"; balanceCoin = 1234 }
        storedSession(user)
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        assertEquals(
            listOf(HomeRoomFragment::class, HomeGameFragment::class, HomeChatFragment::class, HomeMeFragment::class),
            (main.vb.vp.adapter as HomeTabAdapter).fragments.map { it::class }
        )
        // Waits until the user info and balance are loaded and the user is connected on both the
        // room socket and the IM socket.
        assertTrue(host.run(10_000) {
            UserManager.nickname == "Main Person" && BalanceManager.balanceCoin == 1234L &&
                user.uid in server.roomSocketUsers() && user.uid in server.imSocketUsers()
        })
        // At least one heartbeat must reach the server within 12 seconds.
        assertTrue(host.run(12_000) { server.heartbeats() > 0 })
    }

    @Test
    fun logoutFromSettingsEventAndExpiredTokenWorksEveryTime() {
        val user = existingUser("leaver@example.test")
        // Three rounds for the same user, each logging out a different way: from settings, by the
        // logout event, and by a refused token. Each round starts from a fresh stored session.
        repeat(3) { round ->
            val session = storedSession(user)
            // Closes the host before relaunching; h is the same host object.
            val h = host.apply { close() }
            assertTrue(h.launch().run(10_000) { h.current is MainActivity })
            when (round) {
                0 -> {
                    val main = h.current as MainActivity
                    // Item 3 of the bottom navigation is the me tab, which holds the settings row.
                    main.vb.bottomNav.currentItem = 3
                    h.run(500)
                    main.findViewById<View>(R.id.row_setting)!!.performClick()
                    assertTrue(h.run(5_000) { h.current is AppSettingActivity })
                    h.clickText(RuntimeEnvironment.getApplication().getString(R.string.logout))
                    h.run(500)
                    // The confirm dialog is drawn into the current window, so its button is found
                    // from the decor view.
                    val confirm = h.current!!.window.decorView.rootView.findViewById<TextView>(R.id.btnConfirm)!!
                    // the dialog's confirm button shows its word
                    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.confirm), confirm.text.toString().takeIf { confirm.isShown })
                    confirm.performClick()
                }
                // Posting the logout event alone must log the user out.
                1 -> EventBus.getDefault().post(EBLogoutEvent())
                else -> {
                    store.revoke(session.refreshToken)
                    // a request made with the dead token answers 401
                    runBlocking { UserManager.getUserInfoFromNet { } }
                }
            }
            assertTrue("round $round", h.run(10_000) { h.current is LoginActivity })
            assertFalse(AuthManager.isLogin())
            // After logout the cached string under "K_O_C_A" must be missing or empty.
            assertNull(com.zallatix.live.common.cache.AppCache.let { runBlocking { it.getString(RuntimeEnvironment.getApplication(), "K_O_C_A", "") } }?.takeIf { it.isNotEmpty() })
        }
    }
}

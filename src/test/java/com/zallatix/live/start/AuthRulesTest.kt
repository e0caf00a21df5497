/*
 * Tests the app's token refresh and its handling of error responses against the local backend.
 * signedIn opens a server session and stores its tokens in AuthManager, the way a finished sign-in
 * does. One test runs four refreshes at once and expects the server to count a single refresh
 * while every caller succeeds. The other expects an unknown path to fail with the server's code
 * and the path in the message, while a valid request still works.
 */
package com.zallatix.live.start

import com.zallatix.live.LocalBackend
import com.zallatix.live.dto.UserInfoResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.exception.ParseException

@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    private val store = LocalBackend.server.store()

    @Before
    fun pointAppAtServer() = LocalBackend.pointApp()

    private fun signedIn(email: String) = store.userForAccount("google:$email", "US").let { user ->
        store.openSession(user.uid).also { runBlocking { AuthManager.setCurrentAuth(user.uid.toString(), it.accessToken, it.refreshToken) } }
    }

    @Test
    fun concurrentRefreshesShareOneRequest() {
        val session = signedIn("busy@example.test")
        var succeeded = 0
        runBlocking {
            (1..4).map { async { AuthManager.getAccessTokenFromNet(onSuccess = { synchronized(this@AuthRulesTest) { succeeded++ } }) } }.awaitAll()
        }
        assertEquals(4, succeeded)
        // refreshes counts refreshes on the server side, so a value of 1 means the four calls
        // shared one request.
        assertEquals(1, session.refreshes)
        assertEquals(session.accessToken, AuthManager.accessToken)
    }

    @Test
    fun envelopeErrorCodesReachTheCallerWithTheirMessage() {
        signedIn("asker@example.test")
        // runCatching turns the failed await into a value so its type, code and message can be
        // checked.
        val failure = runCatching { runBlocking { RxHttp.get("/api/no/such/endpoint").toAwaitResponse<String>().await() } }.exceptionOrNull()
        assertTrue(failure is ParseException)
        assertEquals("404", (failure as ParseException).errorCode)
        assertTrue(failure.message!!.contains("/api/no/such/endpoint"))

        val info = runBlocking { RxHttp.get("/api/user/info").toAwaitResponse<UserInfoResp>().await() }
        assertEquals(AuthManager.userId, info.uid.toString())
        assertTrue(AuthManager.isLogin())
    }
}

/*
 * Keeps the signed-in session (uid, access token, refresh token) in memory and mirrors it as JSON
 * in AppCache under "K_O_C_A". A token refresh runs from getAccessTokenFromNet through
 * refreshAccessToken, which lets callers that saw the same stale token share one Deferred on
 * refreshScope, then through refreshAccessTokenNow and the retrying blocking request, and finally
 * applyAccessToken. Three logout paths (logout, forceLogout, handleAuthenticationExpired) share
 * the isRedirectingToLogin guard and record a pending redirect. Each then calls clearAuthState and
 * redirectToLoginIfPossible, which opens LoginActivity only while the process is resumed.
 * onAppForeground retries a redirect that is still pending.
 */
package com.zallatix.live.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.credentials.ClearCredentialStateRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.zallatix.live.common.cache.AppCache
import com.zallatix.live.common.events.EBLogoutEvent
import com.zallatix.live.common.google.GoogleLoginHelper
import com.zallatix.live.dto.AccessTokenBean
import com.zallatix.live.model.CurrentAuthModel
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMWebsocketManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.WebsocketManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.ui.login.LoginActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.internal.toLongOrDefault
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.parse.Parser

/**
 * 功能：用户状态管理
 */
object AuthManager {
    /**
     * Replaced by getCurrentInfoFromCache, set to null by clearAuthState and changed field by
     * field in setCurrentAuth.
     */
    @Volatile
    var currentAuth: CurrentAuthModel? = null
    /**
     * Becomes true after a refresh is applied and false again in clearAuthState.
     */
    var isRefreshed: Boolean = false
    /**
     * Taken from gameOfYSAccessToken in the refresh response; reset to empty on clear.
     */
    var ysToken: String = ""

    /**
     * Makes sure only the first logout path clears state. It is reset only after
     * redirectToLoginIfPossible has tried startActivity.
     */
    @Volatile
    var isRedirectingToLogin = false

    /**
     * Set by each logout path and taken by redirectToLoginIfPossible; it is set again when
     * startActivity throws, so onAppForeground can retry.
     */
    @Volatile
    var pendingLoginRedirect = false

    /**
     * Passed to LoginActivity as the "data" extra.
     */
    @Volatile
    var pendingLoginH5Params = ""

    /**
     * logout stores false, giving only NEW_TASK; forceLogout and handleAuthenticationExpired store
     * true, which also clears the task stack.
     */
    @Volatile
    var pendingLoginClearTask = false

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Dispatchers.IO is used
     * because the refresh request blocks its thread with execute() and Thread.sleep.
     */
    val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards refreshFlight and refreshFlightToken together, so a caller never sees one without the
     * other.
     */
    private val refreshLock = Any()
    /**
     * The refresh in progress and the access token it was started for; callers that observed that
     * same token await it instead of starting another.
     */
    private var refreshFlight: Deferred<Result<Unit>>? = null
    private var refreshFlightToken: String? = null

    /**
     * A null currentAuth gives a null refresh token, and isNullOrBlank then makes this false. A
     * null uid with a refresh token present still counts as logged in, because only "0" is
     * excluded.
     */
    fun isLogin(): Boolean = !currentAuth?.refreshToken.isNullOrBlank() && currentAuth?.uid != "0"

    fun getUserId(): String = currentAuth?.uid.orEmpty()
    /**
     * Gives null when there is no session or no uid, and 0 for a uid that isn't numeric.
     */
    fun getLongUserId(): Long? = currentAuth?.uid?.toLongOrDefault(0)

    fun getAccessToken(): String = currentAuth?.accessToken ?: ""

    /**
     * JvmName keeps the Java getter apart from the getUserId function, which has the same JVM
     * signature.
     */
    val userId: String
        @JvmName("userId") get() = getUserId()

    val longUserId: Long?
        @JvmName("longUserId") get() = getLongUserId()

    val accessToken: String
        @JvmName("accessToken") get() = getAccessToken()

    /**
     * 重新获取 accessToken
     */
    suspend fun getAccessTokenFromNet(
        onSuccess: () -> Unit = {},
        failed: ((Throwable) -> Unit)? = null
    ) {
        // If the refresh token is still empty after reloading the cache, an EBLogoutEvent is
        // posted and neither onSuccess nor failed is called.
        var refreshToken = currentAuth?.refreshToken ?: ""
        if (refreshToken.isEmpty()) {
            //重新获取一次
            getCurrentInfoFromCache()
            refreshToken = currentAuth?.refreshToken ?: ""
            if (refreshToken.isEmpty()) {
                EventBus.getDefault().post(EBLogoutEvent())
                return
            }
        }

        // Falls back to the refresh token as the observed value, so a blank access token still
        // gets past the blank check in refreshAccessToken. Example: accessToken "" and
        // refreshToken "r1" give "r1"; the current token is blank, so a refresh flight starts.
        val observedAccessToken = currentAuth?.accessToken.takeUnless { it.isNullOrBlank() }
            ?: refreshToken
        refreshAccessToken(observedAccessToken)
            .onSuccess { onSuccess() }
            .onFailure { failed?.invoke(it) }
    }

    /**
     * 设置登录状态
     */
    suspend fun setCurrentAuth(uid: String? = null, accessToken: String? = null, refreshToken: String? = null) {
        // Null arguments leave their fields unchanged, and the whole model is written to the cache
        // after every call.
        if (currentAuth == null) {
            currentAuth = CurrentAuthModel()
        }
        uid?.let { currentAuth?.uid = uid }
        accessToken?.let { currentAuth?.accessToken = accessToken }
        refreshToken?.let { currentAuth?.refreshToken = refreshToken }
        AppCache.saveString(Utils.getApp(), "K_O_C_A", GsonUtils.getGson().toJson(currentAuth))
    }

    /**
     * Only the access token is replaced; uid and refresh token stay as they are.
     */
    private suspend fun applyAccessToken(bean: AccessTokenBean) {
        val accessToken = bean.accessToken
        setCurrentAuth(accessToken = accessToken)
        ysToken = bean.gameOfYSAccessToken
        isRefreshed = true
    }

    /**
     * Callers pass the token they saw fail. Example: A and B both observed "t1"; A starts the
     * flight and B finds it running for "t1" and awaits it. Later C also observed "t1", but the
     * current token is already "t2", so C returns success without a request.
     */
    private suspend fun refreshAccessToken(observedAccessToken: String): Result<Unit> {
        if (observedAccessToken.isBlank()) {
            return Result.failure(IllegalStateException("observed access token is blank"))
        }

        val flight = synchronized(refreshLock) {
            val currentAccessToken = currentAuth?.accessToken.orEmpty()
            if (currentAccessToken.isNotBlank() && currentAccessToken != observedAccessToken) {
                return Result.success(Unit)
            }

            val existingFlight = refreshFlight
            if (existingFlight == null || existingFlight.isCompleted || refreshFlightToken != observedAccessToken) {
                refreshScope.async {
                    refreshAccessTokenNow(observedAccessToken)
                }.also { newFlight ->
                    newFlight.invokeOnCompletion {
                        synchronized(refreshLock) {
                            if (refreshFlight === newFlight) {
                                refreshFlight = null
                                refreshFlightToken = null
                            }
                        }
                    }
                    // Assigned before the lock is released, so concurrent callers find it. A
                    // stored flight that has already finished is treated as absent by the
                    // isCompleted check.
                    refreshFlight = newFlight
                    refreshFlightToken = observedAccessToken
                }
            } else {
                existingFlight
            }
        }

        // Failures come back as Result.failure because refreshAccessTokenNow catches them.
        // Cancelling this caller stops only the await, not the flight running in refreshScope.
        return flight.await()
    }

    private suspend fun refreshAccessTokenNow(observedAccessToken: String): Result<Unit> {
        return try {
            var refreshToken = currentAuth?.refreshToken.orEmpty()
            if (refreshToken.isBlank()) {
                getCurrentInfoFromCache()
            }

            // Checked again because the flight starts later on IO, and another path may already
            // have replaced the token.
            val currentAccessToken = currentAuth?.accessToken.orEmpty()
            if (currentAccessToken.isNotBlank() && currentAccessToken != observedAccessToken) {
                return Result.success(Unit)
            }

            refreshToken = currentAuth?.refreshToken.orEmpty()
            if (refreshToken.isBlank()) {
                error("refresh token is blank")
            }

            val result = requestAccessTokenBlocking(refreshToken)
            result.exceptionOrNull()?.let { return Result.failure(it) }
            // A changed refresh token means a re-login or logout happened during the request, so
            // the response is not applied. Example: a logout sets currentAuth to null, the access
            // token reads blank, and the result is an error.
            if (currentAuth?.refreshToken != refreshToken) {
                val accessTokenAfterRequest = currentAuth?.accessToken.orEmpty()
                if (accessTokenAfterRequest.isBlank() || accessTokenAfterRequest == observedAccessToken) {
                    error("authentication changed during token refresh")
                }
                return Result.success(Unit)
            }

            val bean = result.getOrThrow()
            if (bean.accessToken.isBlank()) {
                error("refreshed access token is blank")
            }
            applyAccessToken(bean)
            Result.success(Unit)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * Requests a new access token synchronously, trying up to 4 times one second apart.
     */
    private fun requestAccessTokenBlocking(refreshToken: String): Result<AccessTokenBean> {
        var lastError: Throwable? = null
        // Attempts 0 to 3, with a one-second sleep after each of the first three. The refresh
        // token is sent under the form field name "accessToken".
        for (attempt in 0 until 4) {
            try {
                val param = RxHttp.postForm("/api/auth/accessToken")
                    .add("accessToken", refreshToken)
                val parser: Parser<AccessTokenBean> = ResponseParser<AccessTokenBean>(AccessTokenBean::class.java)
                return Result.success(parser.onParse(param.newCall().execute()))
            } catch (throwable: Throwable) {
                lastError = throwable
            }
            if (attempt < 3) {
                try {
                    Thread.sleep(1000L)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and stops retrying at once.
                    Thread.currentThread().interrupt()
                    return Result.failure(e)
                }
            }
        }
        // lastError is set whenever all four attempts throw; the IllegalStateException is only a
        // fallback.
        return Result.failure(lastError ?: IllegalStateException("access token refresh failed"))
    }

    /**
     * 获取当前 token
     */
    suspend fun getCurrentInfoFromCache() {
        val sp = AppCache.getString(Utils.getApp(), "K_O_C_A", "")
        // A missing, empty or unparsable entry gives a new empty CurrentAuthModel instead of
        // keeping the old value.
        currentAuth = if (sp?.isNotEmpty() == true) {
            try {
                GsonUtils.fromJson<CurrentAuthModel>(sp, CurrentAuthModel::class.java)
            } catch (e: Exception) {
                CurrentAuthModel()
            }
        } else {
            CurrentAuthModel()
        }
    }

    /**
     * 退出登录
     */
    suspend fun logout(activity: Activity, h5Params: String = "") {
        // Only the first of logout, forceLogout or handleAuthenticationExpired clears state, until
        // the redirect to LoginActivity has run.
        val shouldClear = synchronized(this) {
            // The check and the set happen under one lock, so two concurrent logouts can't both
            // clear.
            if (isRedirectingToLogin) {
                false
            } else {
                isRedirectingToLogin = true
                true
            }
        }

        if (!shouldClear) {
            return
        }

        // Read before clearAuthState sets currentAuth to null.
        val refreshToken = currentAuth?.refreshToken.orEmpty()
        synchronized(this) {
            pendingLoginRedirect = true
            pendingLoginH5Params = h5Params
            pendingLoginClearTask = false
        }

        if (refreshToken.isNotBlank()) {
            // Launched in refreshScope so revocation goes on after the caller's scope ends; it is
            // limited to five seconds.
            refreshScope.launch {
                revokeRefreshToken(refreshToken)
            }
        }

        // NonCancellable lets the clear and the redirect finish even if the caller is cancelled;
        // both run on the main thread.
        withContext(NonCancellable + Dispatchers.Main.immediate) {
            try {
                clearAuthState(activity)
            } catch (throwable: Throwable) {
                // The pending fields are already set, so a redirect is still tried before the
                // error is rethrown.
                redirectToLoginIfPossible()
                throw throwable
            }
            redirectToLoginIfPossible()
        }
    }

    /**
     * Unlike logout, this does not revoke the refresh token, runs in the caller's context and
     * always clears the task.
     */
    suspend fun forceLogout(context: Application, h5Params: String) {
        val shouldClear = synchronized(this) {
            if (isRedirectingToLogin) {
                false
            } else {
                isRedirectingToLogin = true
                true
            }
        }

        if (!shouldClear) {
            return
        }

        synchronized(this) {
            pendingLoginRedirect = true
            pendingLoginH5Params = h5Params
            pendingLoginClearTask = true
        }

        try {
            clearAuthState(context)
        } catch (throwable: Throwable) {
            redirectToLoginIfPossible()
            throw throwable
        }
        redirectToLoginIfPossible()
    }

    fun handleAuthenticationExpired() {
        // All pending fields are set in the same locked block as the guard, because the clear is
        // launched separately and only runs after this function returns.
        val shouldClear = synchronized(this) {
            if (isRedirectingToLogin) {
                false
            } else {
                isRedirectingToLogin = true
                pendingLoginRedirect = true
                pendingLoginH5Params = ""
                pendingLoginClearTask = true
                true
            }
        }

        if (!shouldClear) {
            return
        }

        refreshScope.launch {
            withContext(NonCancellable + Dispatchers.Main.immediate) {
                try {
                    clearAuthState(Utils.getApp())
                } catch (throwable: Throwable) {
                    redirectToLoginIfPossible()
                    throw throwable
                }
                redirectToLoginIfPossible()
            }
        }
    }

    /**
     * A timeout gives null and server errors are swallowed; callers ignore the result either way.
     */
    suspend fun revokeRefreshToken(refreshToken: String) {
        if (refreshToken.isBlank()) {
            return
        }

        withTimeoutOrNull(5_000L) {
            try {
                val param = RxHttp.postForm("/api/auth/logout/back")
                    .add("accessToken", refreshToken)
                param.toAwait(ResponseParser<String>(String::class.java)).await()
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (throwable: Throwable) {
                // a failed server-side logout does not block the local logout
            }
            true
        }
    }

    private suspend fun clearAuthState(context: Context) {
        // Both socket managers are marked destroyed and closed and their queued handler messages
        // removed before the sockets close. Only the IM client reference is then dropped.
        IMSocketClient.mSocketManager?.let { manager ->
            manager.isDestroy = true
            manager.status = IMWebsocketManager.StatusEnum.CLOSED
            manager.webSocketManagerHandler?.removeCallbacksAndMessages(null)
            manager.closeSocket()
        }
        IMSocketClient.mSocketManager = null
        IMSocketClient.hasLoggedInOnce = false
        AppWebsocketClient.mSocketManager?.let { manager ->
            manager.isDestroy = true
            manager.status = WebsocketManager.StatusEnum.CLOSED
            manager.webSocketManagerHandler?.removeCallbacksAndMessages(null)
            manager.closeSocket()
        }
        AppWebsocketClient.isFirstInit = true

        isRefreshed = false
        currentAuth = null
        ysToken = ""
        UserManager.nickname = ""
        UserManager.avatar = ""
        UserManager.userId = 0L
        UserManager.sex = 1
        UserManager.bio = ""
        UserManager.birthDay = ""
        UserManager.avatarFrameId = 0
        UserManager.vipLevel = 0
        UserManager.followingCount = 0
        UserManager.fansCount = 0
        UserManager.wealthLevel = 0
        UserManager.charmLevel = 0
        UserManager.gameLevel = 0
        UserManager.tags = emptyList()
        UserManager.applySettings = emptyList()
        UserManager.webviewSettings = emptyList()
        BalanceManager.balanceCoin = 0

        // With the entry removed, a later getCurrentInfoFromCache yields an empty model, and
        // isLogin is false.
        AppCache.removeString(context, "K_O_C_A")

        try {
            // Skipped when GoogleLoginHelper.manager is null.
            GoogleLoginHelper.manager?.clearCredentialState(ClearCredentialStateRequest())
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (e: Exception) {
            // clearing the Google credential state is best effort
        }
    }

    fun redirectToLoginIfPossible() {
        val state = ProcessLifecycleOwner.get().lifecycle.currentState
        // Below RESUMED the pending redirect is kept for onAppForeground. Example: pending is true
        // and the state is STARTED, so this returns and pending stays true.
        if (!state.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        val h5Params: String
        val clearTask: Boolean
        synchronized(this) {
            // The flag is read and cleared under the lock, so only one caller starts
            // LoginActivity.
            if (!pendingLoginRedirect) {
                return
            }
            pendingLoginRedirect = false
            h5Params = pendingLoginH5Params
            clearTask = pendingLoginClearTask
        }

        val app = Utils.getApp()
        val intent = Intent(app, LoginActivity::class.java).apply {
            putExtra("data", h5Params)
            if (clearTask) {
                // NEW_TASK is needed because the activity is started from the application context.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        runCatching {
            app.startActivity(intent)
        }.onSuccess {
            // The session is over and the login page is up: the next logout may clear again.
            synchronized(this) { isRedirectingToLogin = false }
        }.onFailure {
            // Restores the pending redirect so a later foreground can retry, and releases the
            // guard.
            synchronized(this) {
                pendingLoginRedirect = true
                isRedirectingToLogin = false
            }
        }
    }

    /**
     * Polls five times, 100 ms apart, because the process may not report RESUMED yet. It stops
     * once no redirect is pending; this@AuthManager is the lock because this inside launch is the
     * scope.
     */
    fun onAppForeground() {
        refreshScope.launch {
            repeat(5) {
                delay(100L)
                redirectToLoginIfPossible()
                if (!synchronized(this@AuthManager) { pendingLoginRedirect }) {
                    return@launch
                }
            }
        }
    }
}

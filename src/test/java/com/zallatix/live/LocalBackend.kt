package com.zallatix.live

import com.zallatix.live.common.cache.AppCache
import com.zallatix.live.manager.AppEnvManager
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.server.LocalServer
import com.zallatix.live.server.Store
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The backend replacement on free ports, and a fresh app pointed at it through its environment setting. */
object LocalBackend {
    val server: LocalServer by lazy { LocalServer(0, 0, 0).start() }

    fun pointApp() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            AppCache.saveString(app, "key_app_env", "local")
            AppEnvManager.init(app)
            // a fresh install: the app's settings store outlives the Robolectric application
            AppCache.removeString(app, "K_O_C_A")
        }
        ApiUrl.applyHosts(server.httpBase(), server.imApiBase(), server.roomSocketUrl(), server.imSocketUrl())
    }

    /** A registered user whose session the app has stored, as after a sign-in: the next start opens MainActivity. */
    fun signedIn(email: String, nickname: String = email.substringBefore('@'), country: String = "US"): Store.User {
        val user = server.store().userForAccount("google:$email", country).apply { sex = 1; this.nickname = nickname; this.country = country }
        val session = server.store().openSession(user.uid)
        runBlocking { AuthManager.setCurrentAuth(user.uid.toString(), session.accessToken, session.refreshToken) }
        return user
    }
}

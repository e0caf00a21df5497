/*
 * Shows the splash screen while a coroutine loads cached auth info and fetches the startup config,
 * retrying the request, before routing the user. If the config request fails or the system blocks
 * the app, a toast is shown and the user stays on the splash. If the user is not logged in, the
 * coroutine goes to logout. Otherwise a network token request opens MainActivity on success, or
 * logs out with a notice on failure. h5Params comes from the launch intent's "data" extra and is
 * passed to either MainActivity or logout.
 */
package com.zallatix.live.ui.splash

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.AppConfigResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.MainActivity

import kotlinx.coroutines.launch

import rxhttp.retry

class SplashActivity : AppCompatActivity() {

    /**
     * Stays empty unless the launch intent carries extras.
     */
    var h5Params:String ="";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            SplashPage()
        }
        lifecycleScope.launch {
            AuthManager.getCurrentInfoFromCache()
            val appConfigResp: AppConfigResp
            try {
                appConfigResp = RxHttp.get("/api/app/config/startup")
                    .toAwaitResponse<AppConfigResp>()
                    .retry()
                    .await()
            } catch (e: Throwable) {
                ToastTools.show( e.message.toString())
                return@launch
            }
            AppConfigManager.init(appConfigResp)
            // Compared with true because blockBySystem is nullable, so null counts as not blocked.
            if (appConfigResp.blockBySystem == true){
                ToastTools.show( getString(R.string.something_wrong))
                return@launch
            }

            if (!AuthManager.isLogin()) {
                AuthManager.logout(activity = this@SplashActivity,h5Params)
                return@launch
            }

            // Cleared before the token request. The failure branch skips the logout only if this flag is
            // true again by the time it runs.
            AuthManager.isRefreshed = false
            AuthManager.getAccessTokenFromNet(onSuccess = {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtra("data", h5Params))
                finish()
            }, failed = {
                launch {
                    // logoutWithNotice suspends, so this check and the logout run in a child
                    // coroutine launched on the splash coroutine's scope.
                    if (AuthManager.isRefreshed){
                        return@launch
                    }
                    logoutWithNotice()
                }
            })
        }

        intent.let { intent ->
            if (intent?.extras != null) {
                val bundle = intent.extras
                // Falls back to an empty string when the extra is missing or the bundle is null.
                val data: String = bundle?.getString("data", "") ?: ""
                h5Params = data

            }
        }
    }


}

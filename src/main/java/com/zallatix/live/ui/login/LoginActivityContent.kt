/*
 * Wires the login screen's callbacks to navigation and a guest sign-in request. Agreement and
 * privacy clicks open the in-app web activity, passing a fixed page address in the "url" extra.
 * Guest login sends the device ID as form fields and, on success, stores the returned identity in
 * AuthManager before opening the main screen. The activity's loading dialog is shown before the
 * request and dismissed on both outcomes.
 */
package com.zallatix.live.ui.login

import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zallatix.live.dto.DeviceLoginReq
import com.zallatix.live.dto.DeviceLoginResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.web.AppWebActivity

import kotlinx.coroutines.launch

/**
 * Keeps the activity so callbacks can start activities, reach its loading dialog and use its
 * lifecycle scope, which cancels the request when the activity is destroyed.
 */
class LoginActivityContent(private val activity: LoginActivity) {

    @Composable
    fun Content() {
        LoginPage(
            onAgreementClick = {
                val intent = Intent(activity, AppWebActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.app-site.example/user/agreement/"
                )
                activity.startActivity(intent)
            },
            onPrivacyClick = {
                val intent = Intent(activity, AppWebActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.app-site.example/privacy/policy/"
                )
                activity.startActivity(intent)
            },
            onGuestLoginClick = {
                val deviceId = Utils.getUniqueDeviceId()
                val req = DeviceLoginReq(deviceId)
                activity.loadingDialog.show()
                activity.lifecycleScope.launch {
                    // Any exception thrown while sending or parsing goes to onFailure instead of
                    // crashing the coroutine.
                    runCatching {
                        RxHttp.postForm("/api/auth/login/device")
                            .addAll(req.toMapOf())
                            .toAwaitResponse<DeviceLoginResp>()
                            .await()
                    }.onSuccess { resp ->
                        AuthManager.setCurrentAuth(resp.uid, refreshToken = resp.refreshToken)
                        // A missing avatar or nickname is stored as an empty string, not null.
                        AuthManager.avatar = resp.avatar ?: ""
                        AuthManager.nickname = resp.nickname ?: ""
                        activity.loadingDialog.dismiss()
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }.onFailure {
                        activity.loadingDialog.dismiss()
                        // A null message still prints, as the text "null".
                        ToastUtils.showLong("${it.message}")
                    }
                }
            },
        )
    }
}

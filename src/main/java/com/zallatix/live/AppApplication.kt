/*
 * Sets up process-wide services once when the app process starts. It applies the saved language,
 * starts Firebase and turns off console logging, then blocks until the environment manager is
 * ready so that network setup can follow. A process lifecycle observer posts a foreground event on
 * each return from background and resumes a pending login redirect on resume. Finally it requests
 * a device fingerprint and stores it in the config manager.
 */
package com.zallatix.live

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.LanguageUtils
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel
import com.google.firebase.FirebaseApp
import com.hjq.toast.Toaster
import com.kongzue.dialogx.interfaces.BaseDialog
import com.zallatix.live.common.events.EBAppForeground
import com.zallatix.live.common.ext.getCurrentSettingLang
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.AppEnvManager
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.initNet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        LanguageUtils.applyLanguage(Locale(getCurrentSettingLang()),false)

        FirebaseApp.initializeApp(this)
        LogUtils.getConfig().setConsoleSwitch(false)
        // runBlocking holds the main thread inside onCreate until init returns, so initNet never
        // runs before the environment is ready.
        runBlocking {
            // 先初始化环境管理器，再进行网络初始化
            AppEnvManager.init(this@AppApplication)
        }
        // 环境初始化完成后立即初始化网络
        initNet()

        BaseDialog.init(this)

        // 监听应用生命周期
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            // This is false only until the first onStart, so a cold launch posts nothing and every
            // later start posts EBAppForeground.
            private var hasStartedOnce = false

            override fun onStart(owner: LifecycleOwner) {
                if (hasStartedOnce) {
                    //这里是从后台切到前台时触发的逻辑。
                    EventBus.getDefault().post(EBAppForeground())
                } else {
                    //冷启动逻辑
                    hasStartedOnce = true
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                // The flag is read while holding AuthManager's own monitor.
                val pending = synchronized(AuthManager) {
                    AuthManager.pendingLoginRedirect
                }
                if (!pending) return
                // A new, uncancelled scope is created on each resume that finds the flag set.
                CoroutineScope(Dispatchers.Main).launch {
                    AuthManager.onAppForeground()
                }
            }
        })

        Toaster.init(this)

        val fingerprinter = FingerprinterFactory.create(this)
        // The fingerprint field is written only when the library invokes this listener, which can
        // happen after onCreate returns.
        var fp = fun(fingerprint: String) {
            AppConfigManager.fingerprint = fingerprint
        }

        fingerprinter.getFingerprint(
            stabilityLevel = StabilityLevel.OPTIMAL,
            listener = fp
        )
    }
}

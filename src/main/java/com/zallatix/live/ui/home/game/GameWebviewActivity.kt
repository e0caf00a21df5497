/*
 * Full-screen activity that hosts one of two game WebViews, chosen by an intent extra, and loads
 * the URL passed in. It closes with a toast when that URL is blank or the type is unknown. For
 * type 3, a loading layer covers the page until the page reports its splash is hidden or a
 * 15-second fallback fires. Main-frame load errors fetch a fresh URL from GameManager, up to a
 * retry cap. For type 1, the URL's query is rebuilt with common params, token, language and uid
 * before loading. A recharge request from the Yomi page sets a flag that onResume uses to push the
 * new balance back into the page. Teardown blanks and destroys whichever WebView exists.
 */
package com.zallatix.live.ui.home.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityGameWebviewBinding
import com.zallatix.live.common.ext.expandVirtualNavHeight
import com.zallatix.live.common.ext.getCurrentSettingLang
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.manager.GameManager
import com.zallatix.live.net.http.CommonParamsKt.genCommonParam
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.reload.ReloadActivity
import kotlinx.coroutines.launch

/**
 * 游戏 WebView 全屏页：承载 YomiGameWebView / GameYSWebView。
 */
class GameWebviewActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, so any lifecycle hook that touches vb gets the same binding
     * that onCreate sets as the content view.
     */
    private val vb by lazy { ActivityGameWebviewBinding.inflate(layoutInflater) }

    /**
     * Stays empty when the extra is missing, and the blank check in initViews then closes the
     * page.
     */
    private var gameUrl: String = ""
    /**
     * Read only when requesting a fresh Yomi URL after a load error.
     */
    private var gameId: Int = 0
    // 1 = YS game, 3 = Yomi game
    private var gameType: Int = 1

    /**
     * These two references are assigned only by their own branch of initViews, so at most one of
     * them is non-null per launch.
     */
    private var yomiWebView: YomiGameWebView? = null
    private var ysWebView: GameYSWebView? = null
    /**
     * Never reset, so the cap counts retries over the whole life of the activity, not per error
     * streak.
     */
    private var yomiLoadRetryCount = 0
    private var isRetryingYomi = false
    /**
     * Set only by the Yomi listener and consumed once in onResume, so returning from the top-up
     * screen refreshes the balance a single time.
     */
    private var waitingForRecharge = false

    /**
     * Kept as one Runnable instance so removeCallbacks cancels exactly the posted fallback.
     */
    private val hideSplashFallback = Runnable { hideGameLoading() }

    override fun initParams() {
        gameUrl = intent.getStringExtra(EXTRA_GAME_URL).orEmpty()
        gameId = intent.getIntExtra(EXTRA_GAME_ID, 0)
        // A missing type extra defaults to 1, the YS branch.
        gameType = intent.getIntExtra(EXTRA_GAME_TYPE, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
    }

    override fun initViews() {
        statusBarMode(false)
        vb.vExtra.expandVirtualNavHeight()

        // The flag keeps the screen awake only while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (gameUrl.isBlank()) {
            showErrorAndFinish()
            return
        }

        when (gameType) {
            3 -> {
                val url = gameUrl
                // The loading layer is shown only for Yomi games, while the type-1 branch hides it
                // straight away.
                vb.layoutGameLoading.visibility = View.VISIBLE
                val wv = YomiGameWebView(this, object : YomiGameWebView.Listener {
                    override fun onHideSplash() {
                        hideGameLoading()
                    }

                    override fun onMainFrameLoadError() {
                        // While one retry is in flight, further load errors are ignored, so at
                        // most one initYomiGame request runs at a time; the flag clears on either
                        // result, allowing a later error to retry again, up to
                        // MAX_YOMI_LOAD_RETRIES times before the page closes with an error.
                        if (isRetryingYomi) return
                        // With a cap of 3, errors one to three each start a retry (count 1, 2, 3),
                        // and the fourth error sees 3 >= 3 and closes the page.
                        if (yomiLoadRetryCount >= MAX_YOMI_LOAD_RETRIES) {
                            showErrorAndFinish()
                            return
                        }
                        // A userId that is empty or not numeric gives null here and ends the page
                        // instead of retrying.
                        val uid = AuthManager.userId.toLongOrNull()
                        if (uid == null) {
                            showErrorAndFinish()
                            return
                        }
                        isRetryingYomi = true
                        yomiLoadRetryCount++
                        retryYomiGameAfterLoadError(uid)
                    }

                    // The YS bridge's pay() opens the top-up screen without setting this flag, so
                    // only Yomi games get the balance pushed on return.
                    override fun onInsufficientBalance() {
                        waitingForRecharge = true
                        openRecharge()
                    }

                    override fun onCloseGame() {
                        finish()
                    }
                }).also { yomiWebView = it }
                attachGameWebView(wv)
                // Any pending fallback is cancelled before posting, so only one 15-second timer is
                // ever queued.
                vb.flContainer.removeCallbacks(hideSplashFallback)
                vb.flContainer.postDelayed(hideSplashFallback, 15000L)
                wv.loadYomiUrl(url)
            }

            1 -> {
                hideGameLoading()
                // Any exception from the constructor is logged and turned into null, which leads
                // to the error toast and finish.
                val wv = try {
                    GameYSWebView(this, object : GameYSWebView.WebInterface {
                        // Bridge calls arrive off the main thread.
                        override fun pay() {
                            runOnUiThread { openRecharge() }
                        }

                        override fun close() {
                            runOnUiThread { showExitDialog() }
                        }
                    }).also { ysWebView = it }
                } catch (e: Exception) {
                    LogUtils.e(e)
                    ysWebView = null
                    null
                }
                if (wv == null) {
                    showErrorAndFinish()
                } else {
                    attachGameWebView(wv)
                    val baseUrl = gameUrl
                    // Only Arabic and Turkish get their own locales. For example, a setting of
                    // "TR" lowercases to "tr" and becomes "tr-TR", while "fr" falls back to
                    // "en-US".
                    val gameLang = when (getCurrentSettingLang().lowercase()) {
                        "ar" -> "ar-EG"
                        "tr" -> "tr-TR"
                        else -> "en-US"
                    }
                    val ysToken = AuthManager.ysToken
                    // Common params first, then the original query; token and lang are always replaced
                    val finalUrl = runCatching {
                        val uri = Uri.parse(baseUrl)
                        val builder = uri.buildUpon().clearQuery()
                        for ((key, value) in genCommonParam()) {
                            // These keys are skipped here and in the loop below, so each appears
                            // exactly once, appended last with the current values.
                            if (key == "_tk" || key == "lang" || key == "token") continue
                            if (value != null) builder.appendQueryParameter(key, value.toString())
                        }
                        // Original parameters keep their order and their repeated values. For a
                        // query of a=1&lang=fr, the result is the common params, then a=1, _tk,
                        // token and lang=ar-EG for an Arabic setting.
                        for (name in uri.queryParameterNames) {
                            if (name == "_tk" || name == "lang" || name == "token") continue
                            for (v in uri.getQueryParameters(name)) {
                                builder.appendQueryParameter(name, v)
                            }
                        }
                        builder.appendQueryParameter("_tk", ysToken)
                        builder.appendQueryParameter("token", ysToken)
                        builder.appendQueryParameter("lang", gameLang)
                        // An existing uid from the original query is kept as copied above; only
                        // when it is absent is the logged-in user's id appended at the end.
                        if (uri.getQueryParameter("uid") == null) {
                            builder.appendQueryParameter("uid", AuthManager.userId)
                        }
                        builder.build().toString()
                    }.getOrDefault(baseUrl)
                    wv.loadUrl(finalUrl)
                }
            }

            else -> showErrorAndFinish()
        }
    }

    override fun initActions() {
        // Enabled from the start, so every back press shows the confirm dialog rather than
        // finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })
    }

    /** Asks before leaving the game; a Yomi game is closed by its page first. */
    private fun showExitDialog() {
        CustomDialog.show(
            ConfirmDialogOnBind(
                "",
                getString(R.string.confirm_exit_text),
                false,
                {
                    // The local copy gives a stable value for the null check and the smart cast.
                    val wv = yomiWebView
                    if (gameType == 3 && wv != null) {
                        // The page is asked to close first, and cleanup and finish run only in its
                        // completion callback, posted back to the UI thread because they touch
                        // views.
                        wv.passiveCloseGame {
                            this@GameWebviewActivity.runOnUiThread {
                                destroyYomiWebView()
                                finish()
                            }
                        }
                    } else {
                        finish()
                    }
                },
                R.layout.dialog_confirm
            )
        )
            .setMaskColor(getColor(R.color.color_black_60))
            .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
    }

    /** Opens the top-up page; onResume pushes the new balance to a Yomi game on return. */
    private fun openRecharge() {
        startActivity(Intent(this, ReloadActivity::class.java))
    }

    private fun showErrorAndFinish() {
        hideGameLoading()
        ToastTools.show(getString(R.string.something_wrong))
        finish()
    }

    private fun hideGameLoading() {
        // The pending fallback is cancelled so it cannot run after the layer is already hidden or
        // the page has closed.
        vb.flContainer.removeCallbacks(hideSplashFallback)
        vb.layoutGameLoading.visibility = View.GONE
    }

    private fun attachGameWebView(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView.setBackgroundColor(getColor(R.color.color_transparent))
        // The container holds only the current game view.
        vb.flGameWebContainer.removeAllViews()
        vb.flGameWebContainer.addView(webView)
    }

    private fun retryYomiGameAfterLoadError(uid: Long) {
        lifecycleScope.launch {
            GameManager.initYomiGame(
                uid,
                gameId,
                getCurrentSettingLang(),
                null,
                { result ->
                    isRetryingYomi = false
                    val gameUrl = result.gameUrl
                    if (gameUrl == null) {
                        showErrorAndFinish()
                    } else {
                        // The 15-second fallback restarts for the new load, so the loading layer
                        // is hidden even if the new page never reports its splash.
                        vb.flContainer.removeCallbacks(hideSplashFallback)
                        vb.flContainer.postDelayed(hideSplashFallback, 15000L)
                        yomiWebView?.loadYomiUrl(gameUrl)
                    }
                },
                {
                    isRetryingYomi = false
                    showErrorAndFinish()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Sound turns on whenever the page is visible and is muted again in onPause.
        yomiWebView?.setSound(true)
        if (waitingForRecharge) {
            waitingForRecharge = false
            lifecycleScope.launch {
                // After the balance is fetched, the page receives BalanceManager.balanceCoin. The
                // script checks that window.onBalanceUpdate exists, so a page without that handler
                // ignores it.
                BalanceManager.getBalanceInfo {
                    yomiWebView?.let {
                        val js = "window.onBalanceUpdate && window.onBalanceUpdate(${BalanceManager.balanceCoin})"
                        // Posting to the WebView queues the script on the view's thread regardless
                        // of which thread the balance callback ran on.
                        it.post { it.evaluateJavascript(js, null) }
                    }
                }
            }
        }
    }

    override fun onPause() {
        // The game is muted before the superclass pause runs.
        yomiWebView?.setSound(false)
        super.onPause()
    }

    override fun onDestroy() {
        vb.flContainer.removeCallbacks(hideSplashFallback)
        vb.flGameWebContainer.removeAllViews()
        // The page is blanked and its history cleared before destroy, once the view is already
        // detached from the container above.
        ysWebView?.apply {
            stopLoading()
            loadUrl("about:blank")
            clearHistory()
            removeAllViews()
            destroy()
        }
        ysWebView = null
        destroyYomiWebView()
        super.onDestroy()
    }

    /**
     * The early return makes this a no-op after the first call, since both the exit dialog path
     * and onDestroy call it.
     */
    private fun destroyYomiWebView() {
        val webView = yomiWebView ?: return
        yomiWebView = null
        (webView.parent as? ViewGroup)?.removeView(webView)
        // Clearing the listener stops late page callbacks from reaching an activity that is
        // finishing.
        webView.listener = null
        webView.removeJavascriptInterface("yomi")
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }

    companion object {
        const val EXTRA_GAME_URL = "game_url"
        const val EXTRA_GAME_ID = "game_id"
        const val EXTRA_GAME_TYPE = "game_type"
        /**
         * This caps the total number of fresh-URL requests made after Yomi load errors.
         */
        private const val MAX_YOMI_LOAD_RETRIES = 3
    }
}

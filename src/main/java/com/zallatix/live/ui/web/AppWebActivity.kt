/*
 * Shows a single AppWebView that fills the content frame, with a thin progress bar, and loads the
 * "url" extra when the page is created. Back presses from the title bar and from the system
 * dispatcher both go to handleBackPressed. That method walks the WebView's back-forward list,
 * comparing URLs through normalizeHistoryUrl against the URL saved at load time, and either moves
 * back in the history or finishes. openThirdApp tries a view intent bound to a package, then an
 * unbound view intent, then shows a toast.
 */
package com.zallatix.live.ui.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAppWebBinding
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.isRight2Left

class AppWebActivity : BaseActivity(), CommonTitleView.TitleViewListener,
    AppWebView.BaseWebViewListener {
    var mUrl: String? = null
    /**
     * Normalized form of the loaded URL. When the current page normalizes to this value, back
     * finishes the page instead of navigating. It stays null when the extra is missing, blank or
     * about:blank.
     */
    private var initialHistoryUrl: String? = null
    val TAG: String = "AppWebActivity"

    companion object {
        /** Opens [url] in this web page; [fullScreen] is not read by the page. */
        fun start(context: Context, url: String, fullScreen: Boolean) {
            context.startActivity(Intent(context, AppWebActivity::class.java).putExtra("url", url))
        }
    }

    /**
     * Stays null when construction throws. Then nothing is added to flContent, and every back
     * press finishes the page.
     */
    private var mWebView: AppWebView? = null
    private val vb by lazy { ActivityAppWebBinding.inflate(layoutInflater) }

    /**
     * Runs on create and on every resume, so the views follow the current right-to-left setting.
     * The web view branch is skipped while mWebView is still null.
     */
    private fun applyLayoutDirection() {
        val direction = if (isRight2Left()) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        val textDir = if (isRight2Left()) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }
        window.decorView.layoutDirection = direction
        vb.root.apply {
            layoutDirection = direction
            textDirection = textDir
        }
        vb.tvTitleView.apply {
            layoutDirection = direction
            textDirection = textDir
        }
        vb.flContent.apply {
            layoutDirection = direction
            textDirection = textDir
        }
        mWebView?.apply {
            layoutDirection = direction
            textDirection = textDir
        }
    }

    override fun onBackClick(view: View) {
        handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(vb.getRoot())
        vb.flContent.expandVirtualNavMargin(0f)
        // mWebView has not been created yet at this point, so only the window, root, title and
        // content views get directions here.
        applyLayoutDirection()
        vb.tvTitleView.setListener(this)
        // The callback is enabled from the start, so every system back press goes through the
        // history logic below instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A failed construction leaves mWebView null, so the page opens with an empty content
        // frame instead of throwing out of onCreate.
        mWebView = try {
            AppWebView(this)
        } catch (e: Exception) {
            null
        }
        mWebView?.apply {
            setListener(this@AppWebActivity)
            // The bar is full width and 2dp tall and is added inside the web view itself. It is
            // only created when the view has no bar yet.
            if (mProgressBar == null) {
                mProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(2f))
                mProgressBar?.layoutParams = params
                mProgressBar?.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.bg_webview_progress)
                addView(mProgressBar)
            }
            mProgressBar?.visibility = View.VISIBLE
            layoutParams = lp
            applyLayoutDirection()
            vb.flContent.addView(this)
        }
        intent?.let {
            mUrl = it.getStringExtra("url")
        }
        mUrl?.let {
            // This is saved before the empty check, so a blank URL yields null and is never
            // loaded.
            initialHistoryUrl = normalizeHistoryUrl(it)
            LogUtils.log(Log.DEBUG, TAG, "load_h5_url: $it")
            if (!TextUtils.isEmpty(it)) {
                mWebView?.loadUrl(it)
            }
        }
    }

    // Goes back to the nearest earlier history entry with a different URL; finishes when
    // already on the initial page or when no such entry exists.
    private fun handleBackPressed() {
        val webView = mWebView
        if (webView != null && webView.canGoBack()) {
            val history = try {
                webView.copyBackForwardList()
            } catch (e: Throwable) {
                null
            }
            if (history != null) {
                val currentIndex = history.currentIndex
                // An index of 0 means there is no earlier entry, so control falls through to
                // finish.
                if (currentIndex > 0) {
                    val current = normalizeHistoryUrl(webView.url ?: history.currentItem?.url)
                    // Checking for the initial page stops back from returning to entries recorded
                    // before the first URL; those entries are left and the page finishes instead.
                    if (current.isNullOrBlank() || current != initialHistoryUrl) {
                        // This scans from the newest earlier entry down to 0 for a URL that
                        // differs from the current one, skipping blank and about:blank entries.
                        // Example: with history [a, b, c, c] and the current index at 3, index 2
                        // is skipped, index 1 matches, and the step is 1 - 3 = -2.
                        val targetStep = (history.currentIndex - 1 downTo 0)
                            .firstOrNull { idx ->
                                val candidate =
                                    normalizeHistoryUrl(history.getItemAtIndex(idx)?.url)
                                !candidate.isNullOrBlank() && candidate != current
                            }
                        // The range only holds indices below currentIndex, so when a match exists
                        // the offset is always negative.
                        if (targetStep != null && targetStep - currentIndex < 0) {
                            webView.goBackOrForward(targetStep - currentIndex)
                            return
                        }
                    }
                }
            }
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        applyLayoutDirection()
    }

    /**
     * Null, blank and about:blank (in any case) all become null, and other values are trimmed, so
     * "  page  " and "page" compare equal.
     */
    private fun normalizeHistoryUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val trimmed = url.trim()
        return if (trimmed.equals("about:blank", ignoreCase = true)) null else trimmed
    }

    /**
     * Any failure of the package-bound intent, not only a missing app, falls through to opening
     * enmUri with no package set. If that also fails, the app_not_install toast is shown.
     */
    fun openThirdApp(appPkg: String, pkgUri: Uri?, enmUri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW, pkgUri)
        intent.setPackage(appPkg)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
            return
        } catch (ae: ActivityNotFoundException) {
            LogUtils.log(Log.WARN, TAG, "openThirdApp_app_not_found: $appPkg")
        } catch (e: Exception) {
            LogUtils.log(Log.WARN, TAG, "openThirdApp_app_error: ${e.message}")
        }
        val webI = Intent(Intent.ACTION_VIEW, enmUri)
        webI.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(webI)
        } catch (e: Exception) {
            ToastTools.show(getString(R.string.app_not_install))
            LogUtils.log(Log.WARN, TAG, "openThirdApp_web_error: ${e.message}")
        }
    }
}

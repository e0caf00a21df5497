/*
 * Hosts app web pages in a WebView that exposes a JavaScript bridge, sends Facebook links to the
 * native app and drives an optional progress bar. Init installs WebViewClientX, WebChromeClientX
 * and the bridge object. WebViewClientX records each started page in pageUrl, and JSInterface
 * compares that page with the hosting AppWebActivity's mUrl before acting. Bridge calls parse JSON
 * from the page, then start activities, request the record-audio permission or hand off to
 * AppWebActivity.openThirdApp. The host must call setListener with an AppWebActivity and may set
 * mProgressBar.
 */
package com.zallatix.live.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.Keep
import androidx.core.net.toUri
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.EnterRoomPermissionCallback
import com.zallatix.live.dto.GoToResp
import com.zallatix.live.dto.OpenThirdAppResp
import com.zallatix.live.ui.profile.UserHomePageActivity
import com.zallatix.live.ui.reload.ReloadActivity
import java.io.IOException

class AppWebView : WebView {
    @JvmField
    var mProgressBar: ProgressBar? = null
    @JvmField
    var isHideProgressBar: Boolean = false
    @JvmField
    val TAG: String = "BaseWebView"
    @JvmField
    var mListener: BaseWebViewListener? = null
    /** URL of the page shown, set on the UI thread as each page starts; the bridge thread reads it. */
    @Volatile
    @JvmField
    var pageUrl: String? = null

    /**
     * Marker type only; nothing here calls through it, and the bridge works with the listener as
     * an AppWebActivity.
     */
    interface BaseWebViewListener {
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Every constructor calls this to wire both clients, enable JavaScript and DOM storage and
     * start with caching off, which setWebViewCacheMode can later change.
     */
    fun init() {
        webViewClient = WebViewClientX()
        webChromeClient = WebChromeClientX(this)
        settings.apply {
            loadWithOverviewMode = true
            setJavaScriptEnabled(true)
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            allowContentAccess = true
            textZoom = 100
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            cacheMode = WebSettings.LOAD_NO_CACHE

            //启动地理定位
            setGeolocationEnabled(true)
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            // HTTPS pages may not load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // Page scripts reach the bridge as window.sawtiapp, and only methods marked
        // @JavascriptInterface are callable.
        addJavascriptInterface(JSInterface(), "sawtiapp")
    }

    /**
     * The WebView calls these methods on a background thread, not the UI thread, which is why
     * pageUrl is volatile.
     */
    @Keep
    inner class JSInterface {
        // Links load in this same view, so the bridge acts only while the page shown has the
        // scheme, host and port of the URL the app opened.
        private fun isAppPage(): Boolean {
            val opened = (mListener as AppWebActivity?)?.mUrl?.toUri() ?: return false
            val page = pageUrl?.toUri() ?: return false
            return page.scheme.equals(opened.scheme, true) && page.host.equals(opened.host, true) && page.port == opened.port
        }

        @JavascriptInterface
        fun close() {
            LogUtils.dTag(TAG, "close")
            // Until setListener supplies an AppWebActivity with mUrl, isAppPage is false and the
            // call is ignored.
            if (!isAppPage()) return
            mListener?.let { listener ->
                (listener as AppWebActivity).finish()
            }
        }

        @JavascriptInterface
        fun goTo(data: String?) {
            LogUtils.dTag(TAG, "goTo: $data")
            if (data == null || !isAppPage()) {
                return
            }
            val activity = mListener as AppWebActivity? ?: return
            val resp = AppJsonTools.parseJson(GoToResp::class.java, data) ?: return
            // Lowercased, then trimmed, so " Room " selects the room branch.
            val pageName = resp.pageName?.lowercase()?.trim()
            when (pageName) {
                "room" -> {
                    val roomId = resp.roomId?.trim()
                    // A null or blank room id is logged and the call is dropped.
                    if (roomId.isNullOrBlank()) {
                        LogUtils.log(Log.WARN, activity.TAG, "goTo_room_id_error: $data")
                        return
                    }
                    // Reuse the cached record-audio permission, creating and caching it on first use
                    var cachePermission: IPermission? = PermissionLists.getCachePermission("android.permission.RECORD_AUDIO")
                    if (cachePermission == null) {
                        cachePermission = StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23)
                        PermissionLists.PERMISSION_CACHE_MAP["android.permission.RECORD_AUDIO"] = cachePermission
                    }
                    // Entering the room is left to EnterRoomPermissionCallback, which gets the
                    // trimmed room id once the permission request is answered.
                    XXPermissions.with(activity)
                        .permission(cachePermission)
                        .request(EnterRoomPermissionCallback(roomId, activity))
                }
                "topup" -> {
                    activity.startActivity(
                        Intent(activity, ReloadActivity::class.java)
                            .putExtra("extra_tab", 0)
                    )
                }
                "profile" -> {
                    val uid = resp.uid
                    // Only a positive uid is accepted; null, zero or negative values are logged
                    // and dropped.
                    if (uid == null || uid <= 0) {
                        LogUtils.log(Log.WARN, activity.TAG, "goTo_profile_uid_error: $data")
                        return
                    }
                    // Any UserHomePageActivity.currentInstance is finished before the new profile
                    // screen starts.
                    UserHomePageActivity.currentInstance?.finish()
                    val intent = Intent()
                    // Stored as a Long, so the receiver must read arg_uid as a long.
                    intent.putExtra("arg_uid", uid.toLong())
                    intent.setClass(activity, UserHomePageActivity::class.java)
                    activity.startActivity(intent)
                }
                else -> {
                    LogUtils.log(Log.WARN, activity.TAG, "goTo_unsupported_page: $data")
                }
            }
        }
        @Throws(IOException::class)
        @JavascriptInterface
        fun openThirdApp(data: String?) {
            // Turns appName into a package, an app URI and a web URI, and hands all three to
            // AppWebActivity.openThirdApp.
            LogUtils.dTag(TAG, "openThirdApp: $data")
            if (data == null || !isAppPage()) {
                return
            }
            val activity = mListener as AppWebActivity? ?: return
            val resp = AppJsonTools.parseJson(OpenThirdAppResp::class.java, data) ?: return
            val appName = resp.appName?.lowercase()?.trim()
            // Trimmed and one leading @ removed, so " @john " becomes "john".
            val userAccount = resp.account?.trim()?.removePrefix("@")
            if (appName == null || userAccount == null) {
                LogUtils.log(Log.WARN, activity.TAG, "openThirdApp_data_error: ", data)
                return
            }
            // Catches an account that was only "@" or whitespace.
            if (userAccount.isBlank()) {
                LogUtils.log(Log.WARN, activity.TAG, "openThirdApp_account_empty: ", data)
                return
            }
            when (appName) {
                "facebook" -> {
                    val appUri = if (userAccount.all { it.isDigit() }) {
                        "fb://profile/$userAccount".toUri()
                    } else {
                        val profileUrl = "https://www.facebook.com/$userAccount"
                        "fb://facewebmodal/f?href=${Uri.encode(profileUrl)}".toUri()
                    }
                    val webUri = "https://www.facebook.com/$userAccount".toUri()
                    activity.openThirdApp("com.facebook.katana", appUri, webUri)
                }
                "whatsapp" -> {
                    // Keeps only the digits, so "+1 (555) 010" becomes "1555010"; if no digits
                    // remain, the account is used unchanged.
                    val phoneChat = userAccount.filter { it.isDigit() }.ifBlank { userAccount }
                    activity.openThirdApp(
                        "com.whatsapp",
                        "https://wa.me/$phoneChat".toUri(),
                        "https://wa.me/$phoneChat".toUri(),
                    )
                }
                "telegram" -> {
                    // Telegram and LINE use the account as a username in both the app URI and the
                    // web URI.
                    activity.openThirdApp(
                        "org.telegram.messenger",
                        "tg://resolve?domain=$userAccount".toUri(),
                        "https://t.me/$userAccount".toUri(),
                    )
                }
                "line" -> {
                    activity.openThirdApp(
                        "jp.naver.line.android",
                        "line://ti/p/~$userAccount".toUri(),
                        "https://line.me/R/ti/p/~$userAccount".toUri(),
                    )
                }
                else -> {
                    LogUtils.log(Log.WARN, activity.TAG, "openThirdApp_unsupported: $appName")
                }
            }
        }
    }

    /**
     * Must be given the hosting AppWebActivity before any bridge method can act.
     */
    fun setListener(l: AppWebView.BaseWebViewListener) {
        mListener = l
    }

    /**
     * Takes a WebSettings cache mode constant and replaces the LOAD_NO_CACHE set in init.
     */
    fun setWebViewCacheMode(mode: Int) {
        settings.cacheMode = mode
    }

    class WebViewClientX : WebViewClient {

        constructor()
        /**
         * Keeps pageUrl on the page now loading, so isAppPage checks the page the bridge call
         * comes from.
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            (view as? AppWebView)?.pageUrl = url
        }

        /**
         * Every URL is consumed here; URLs that handleExternalUrl does not handle are loaded again
         * in this same view, so navigation stays inside the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val handled = handleExternalUrl(view.context, url.toUri())
            if (!handled) {
                view.loadUrl(url)
            }
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Subframe navigations return false and are left to the WebView; main-frame ones take
            // the same path as the string overload.
            if (!request.isForMainFrame) return false
            val uri = request.url
            val handled = handleExternalUrl(view.context, uri)
            if (!handled) {
                view.loadUrl(uri.toString())
            }
            return true
        }

        companion object {
            @JvmStatic
            fun handleExternalUrl(context: Context, uri: Uri): Boolean {
                // m.facebook.com matches through endsWith, but notfacebook.com does not, because
                // it lacks the leading dot.
                val isFacebookUrl = "fb".equals(uri.scheme, true) || uri.host?.lowercase()
                    ?.let { host -> host == "facebook.com" || host.endsWith(".facebook.com") } == true
                if (!isFacebookUrl) return false
                val targetUri = if ("fb".equals(uri.scheme, true)) {
                    uri
                } else {
                    val facebookId = uri.getQueryParameter("id")
                        ?.takeIf { it.all(Char::isDigit) }
                        ?: uri.pathSegments.firstOrNull()?.takeIf { it.all(Char::isDigit) }
                    if (facebookId == null) {
                        "fb://facewebmodal/f?href=${Uri.encode(uri.toString())}".toUri()
                    } else {
                        "fb://profile/$facebookId".toUri()
                    }
                }
                // Pinned to the app's package, so startActivity throws when that app is missing
                // and the fallback runs; NEW_TASK lets a non-Activity context start it.
                val intent = Intent(Intent.ACTION_VIEW, targetUri).apply {
                    setPackage("com.facebook.katana")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                return try {
                    context.startActivity(intent)
                    true
                } catch (e: Exception) {
                    try {
                        // The fallback drops the package and offers the original URI to any
                        // handler.
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    } catch (e1: Exception) {
                    }
                    // Counted as handled either way, so the URL is not loaded inside the WebView
                    true
                }
            }
        }
    }

    /** Moves the progress bar with the page load and fades it out once the page is done. */
    class WebChromeClientX(private val webView: AppWebView) : WebChromeClient() {
        /**
         * Progress below 100 keeps the bar visible; reaching 100 starts a 300 ms fade.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            val bar = webView.mProgressBar ?: return
            if (webView.isHideProgressBar) {
                bar.visibility = View.GONE
                return
            }
            bar.progress = newProgress
            if (newProgress >= 100) {
                // Without fillAfter the bar returns to full opacity when the fade ends, so the
                // listener has to set it GONE.
                bar.startAnimation(AlphaAnimation(1f, 0f).apply {
                    duration = 300
                    setAnimationListener(HideProgressAnimListener(webView))
                })
            } else {
                bar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds the view rather than the bar, so mProgressBar is read when the fade ends.
     */
    private class HideProgressAnimListener(webView: AppWebView) : Animation.AnimationListener {
        private val webView: AppWebView = webView

        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            if (webView.mProgressBar != null) {
                webView.mProgressBar?.let { it ->
                    if (it !== null) {
                        it.visibility = View.GONE
                    }
                }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }
}

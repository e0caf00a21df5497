/*
 * Hosts a game page in a WebView that loads only https URLs, reports main-frame load failures to a
 * Listener once per load, and lets the page call back into the app. loadYomiUrl clears the error
 * flag and checks the scheme. The WebViewClient callbacks and the scheme check all go through
 * reportMainFrameError. The Bridge methods and error reports post to the Listener on the UI
 * thread, while passiveCloseGame and setSound run script in the page.
 */
package com.zallatix.live.ui.home.game

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicBoolean

class YomiGameWebView(
    context: Context,
    var listener: Listener?
) : WebView(context) {

    interface Listener {
        fun onMainFrameLoadError()
        fun onCloseGame()
        fun onHideSplash()
        fun onInsufficientBalance()
    }

    /**
     * Set on the first report so that later failures of the same load stay silent; only
     * loadYomiUrl clears it.
     */
    private var mainFrameErrorReported = false

    init {
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.safeBrowsingEnabled = true

        webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts are ignored, so a broken
                // asset does not end the game.
                if (request?.isForMainFrame == true) reportMainFrameError()
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling stops the load instead of going on with a bad certificate, and any
                // SSL error counts as a main-frame failure.
                handler?.cancel()
                reportMainFrameError()
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // A 404 for the page itself is reported, while a 404 for an image, or a 3xx for
                // the page, is not.
                if (request?.isForMainFrame == true && errorResponse != null && errorResponse.statusCode >= 400)
                    reportMainFrameError()
            }
        }

        // Page script reaches the Bridge as window.yomi, for example yomi.closeGame().
        addJavascriptInterface(Bridge(), "yomi")
    }

    fun loadYomiUrl(url: String) {
        mainFrameErrorReported = false

        val parsed = runCatching { Uri.parse(url) }.getOrNull()
        if (parsed == null || !parsed.scheme.equals("https", ignoreCase = true)) {
            reportMainFrameError()
            return
        }

        loadUrl(url)
    }

    fun passiveCloseGame(nativeClose: () -> Unit) {
        // Shared by the timer and the script callback so that nativeClose runs exactly once,
        // whichever fires first.
        val closed = AtomicBoolean(false)
        // Closes natively once, either after the page script answers or after the delay.
        lateinit var fallback: Runnable
        fallback = Runnable {
            if (closed.compareAndSet(false, true)) {
                nativeClose()
            }
        }
        // If the page never answers, the game still closes after 500 ms.
        postDelayed(fallback, 500)

        val js = "(function(){try{if(window.passiveCloseGame){window.passiveCloseGame();return true}" +
                "if(window.exitGame){window.exitGame();return true}" +
                "if(window.closeGame){window.closeGame();return true}" +
                "return false}catch(e){return false}})()"
        post {
            evaluateJavascript(js) {
                // Runs whether the script returned true or false; the still-pending timer then
                // finds closed already set and does nothing.
                fallback.run()
            }
        }
    }

    fun setSound(enabled: Boolean) {
        // $enabled becomes the literal true or false, and the existence check keeps pages without
        // setSound from throwing.
        val js = "window.setSound && window.setSound($enabled)"
        post { evaluateJavascript(js, null) }
    }

    fun reportMainFrameError() {
        if (mainFrameErrorReported) return
        mainFrameErrorReported = true
        // Posting keeps listener calls on the UI thread, and a listener set to null by then is
        // skipped.
        post { listener?.onMainFrameLoadError() }
    }

    @Keep
    inner class Bridge {
        @JavascriptInterface
        fun hideSplash() {
            post { listener?.onHideSplash() }
        }

        @JavascriptInterface
        fun closeGame() {
            post { listener?.onCloseGame() }
        }

        @JavascriptInterface
        fun insufficient() {
            post { listener?.onInsufficientBalance() }
        }
    }
}

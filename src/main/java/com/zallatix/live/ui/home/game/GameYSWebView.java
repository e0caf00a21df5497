/*
 * WebView that enables JavaScript and web storage, and exposes a bridge object to page scripts
 * under the name LingxianAndroid. Page calls to pay or closeGame are logged, then forwarded to the
 * WebInterface given at construction. All settings and the bridge are applied once, in the
 * constructor, before any page loads.
 */
package com.zallatix.live.ui.home.game;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.zallatix.live.ui.base.BaseActivity;
import com.zallatix.live.ui.web.AppWebView;

@StabilityInferred(parameters = 0)
public final class GameYSWebView extends WebView {

    public interface WebInterface {
        void pay();
        void close();
    }

    /**
     * Both bridge methods call this without a null check, so it must be non-null.
     */
    public final WebInterface listener;

    @Keep
    public final class JSInterface {
        @JavascriptInterface
        public final void pay() {
            LogUtils.dTag("GameYSWebView", "pay event");
            listener.pay();
        }

        @JavascriptInterface
        public final void closeGame() {
            LogUtils.dTag("GameYSWebView", "close game event");
            listener.close();
        }
    }

    public GameYSWebView(BaseActivity activity, WebInterface listener) {
        super(activity);
        this.listener = listener;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        // Pages cannot start media playback on their own; it needs a user gesture first.
        getSettings().setMediaPlaybackRequiresUserGesture(true);
        getSettings().setDatabasePath(Utils.getApp().getFilesDir().getAbsolutePath());
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowContentAccess(true);
        // Compatibility mode lets a secure page load some insecure content, such as images, while
        // blocking other kinds.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // File URLs may load, but their scripts cannot read other file URLs or content from other
        // origins.
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        setWebViewClient(new AppWebView.WebViewClientX());
        // Page scripts reach the bridge methods through the global name LingxianAndroid.
        addJavascriptInterface(new JSInterface(), "LingxianAndroid");
    }
}

package com.zallatix.live.ui.home.game;

/**
 * Callbacks from the game page, invoked on the WebView's bridge thread.
 */
public interface GameYSWebView$WebInterface {
    void pay();
    void close();
}

package com.zallatix.live.manager

/**
 * Where the app's servers are, picked by the cached value of "key_app_env". Blank hosts fall back
 * to the defaults in ApiUrl. LOCAL is the backend replacement (stubs/server) on this machine.
 */
enum class AppEnvironment(
    val cacheValue: String,
    val mainApiHost: String,
    val imApiHost: String,
    val roomSocketHost: String,
    val imSocketHost: String
) {
    PROD("prod", "", "", "", ""),
    LOCAL(
        "local",
        "http://127.0.0.1:18080",
        "http://127.0.0.1:18080/chat/api",
        "ws://127.0.0.1:18081",
        "ws://127.0.0.1:18082/chat/ws"
    )
}

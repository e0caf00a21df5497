/*
 * Holds uid and token as strings; platform defaults to "android" if omitted.
 */
package com.zallatix.live.dto

data class SocketLoginReq(val uid: String, val token: String, val platform: String = "android")

package com.zallatix.live.net.http

/** The envelope of every REST answer: code 200 is success, 401 ends the session. */
data class Response<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
)

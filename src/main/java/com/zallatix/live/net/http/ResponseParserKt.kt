/*
 * Maps network and parsing failures to an integer code and a localized user-facing message, and
 * exposes both to Java under explicit names.
 */
@file:JvmName("ResponseParserKt")

package com.zallatix.live.net.http

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.JsonSyntaxException
import com.fenvebex.stickman.fighting.squad.idle.master.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

// 用户态接口统一使用该请求头携带 Token。
private const val API_TOKEN_HEADER = "X-Api-Token"

private val TAG = "ResponseParser"
/**
 * HttpStatusCodeException yields its HTTP status, and ParseException parses its string code, so
 * "401" gives 401 and a non-numeric code gives -1. Anything else gives -1.
 */
val Throwable.code: Int
    get() {
        if (this is HttpStatusCodeException) return statusCode
        if (this is ParseException) return (errorCode.toIntOrNull() ?: -1)
        return -1
    }

val Throwable.msg: String
    get() {
        // Checks run in order, so specific types win over the generic IOException case: a
        // SocketTimeoutException is an IOException but still gets the timeout string.
        if (this is UnknownHostException) {
            return StringUtils.getString(R.string.net_unavailable)!!
        }

        if (this is SocketTimeoutException || this is TimeoutException || this is TimeoutCancellationException) {
            return StringUtils.getString(R.string.net_timeout)!!
        }
        if (this is ConnectException) {
            return StringUtils.getString(R.string.net_no_work)!!
        }

        if (this is HttpStatusCodeException) {
            return StringUtils.getString(R.string.net_http_ex)!!
        }

        if (this is JsonSyntaxException) {
            return StringUtils.getString(R.string.net_data_correct)!!
        }
        // Prefers the server message and falls back to the error code.
        if (this is ParseException) return (message ?: errorCode)!!
        if (this is IOException) return "IOException " + this.message
        LogUtils.dTag(TAG, "unknown_error ${this.printStackTrace()}")
        return StringUtils.getString(R.string.net_try_again)!!
    }

/**
 * Without these JVM names, the functions would clash with the property getters getCode and getMsg,
 * so Java calls them as codeOf and msgOf.
 */
@JvmName("codeOf")
fun Throwable.getCode(): Int = code

@JvmName("msgOf")
fun Throwable.getMsg(): String = msg

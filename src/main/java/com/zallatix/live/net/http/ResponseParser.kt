/*
 * Turns an OkHttp response into the payload of a Response envelope. A successful HTTP response is
 * handled in one of three ways: it is returned as a buffered raw body, decoded as a Bitmap, or
 * converted by the GsonConverter attached to the request and then unwrapped by its business code.
 * A business code of 401 whose request token still matches the current session revokes the refresh
 * token and expires the session through AuthManager's scope. Only code 200 returns data, and any
 * other code throws ParseException. A non-2xx HTTP status throws HttpStatusCodeException with a
 * buffered copy of the body.
 */
package com.zallatix.live.net.http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zallatix.live.manager.AuthManager
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.ResponseBody
import rxhttp.Platform
import rxhttp.wrapper.OkHttpCompat
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser

open class ResponseParser<T> : TypeParser<T> {
    // 来自当前请求 Header 的 Token，用来判断 401 是否属于当前登录会话。
    private fun Request.authenticationToken(): String? {
        // access token 换刷新令牌接口返回 401 时，不能再触发统一登出。
        if (url.encodedPath == "/api/auth/accessToken") return null

        // Tries the X-Api-Token header, then the "token" query parameter, then "_tk", skipping
        // blank values. A request carrying none of them yields null, and its 401 is then ignored.
        return (header("X-Api-Token") ?: "")
            .takeIf { it.isNotBlank() }
            ?: (url.queryParameter("token") ?: "").takeIf { it.isNotBlank() }
            ?: url.queryParameter("_tk")?.takeIf { it.isNotBlank() }
    }

    @Throws(HttpStatusCodeException::class, ParseException::class)
    override fun onParse(response: okhttp3.Response): T {
        val request = response.request
        // 末尾的基本类型先装箱，再从右向左逐层包装成 Response<A<B<...>>>。
        val typeArgs = types.copyOf()
        // For example, types [List, User] becomes Response<List<User>>. A trailing primitive such
        // as int is first boxed to Integer so the converter can produce an object.
        var actualType: Type = typeArgs[typeArgs.size - 1].let {
            if (it is Class<*> && it.isPrimitive) it.kotlin.javaObjectType else it
        }
        for (i in typeArgs.size - 2 downTo 0) {
            actualType = ParameterizedTypeImpl(typeArgs[i], actualType)
        }
        val type: Type = ParameterizedTypeImpl(Response::class.java, actualType)
        val data = response.body!!
        if (response.isSuccessful) {
            val result: Any? = if (actualType == ResponseBody::class.java) { //Download file
                try {
                    @Suppress("UNCHECKED_CAST")
                    return OkHttpCompat.buffer(data) as T
                } finally {
                    data.close()
                }
            } else if (Platform.get().isAndroid() && actualType == Bitmap::class.java) { //Get Bitmap
                @Suppress("UNCHECKED_CAST")
                return BitmapFactory.decodeStream(data.byteStream()) as T
            } else {
                // The header data-decrypt set to exactly "false" makes isEncrypt true and passes
                // false as the converter's third argument. Any other value, or no header at all,
                // passes true.
                val isEncrypt =
                    "false" == response.request.header("data-decrypt")
                val converter =
                    response.request.tag(IConverter::class.java) as GsonConverter
                converter.convert<Any>(data, type, !isEncrypt)
            }

            @Suppress("UNCHECKED_CAST") val res = result as Response<T>
            var tData = res.data
            // For example, code 200 with null data on a Response<String> request returns
            // res.message as the result.
            if (tData == null && types[0] == String::class.java) { //code 错误时，也可能需要获取 msg 字段
                tData = res.message as T
            }

            // 接口返回 401 时，标记跳转登录页并撤销刷新令牌。
            if (res.code == 401) {
                val requestToken = request.authenticationToken()
                val redirectData = if (requestToken != null) {
                    // Under the lock, a 401 for a token that no longer
                    // matches the current access token is ignored.
                    synchronized(AuthManager) {
                        val currentAuth = AuthManager.currentAuth
                        // A 401 is also ignored while a login redirect is already under way. A
                        // non-null result, which may be an empty refresh token, marks this 401 as
                        // expiring the current session.
                        if (AuthManager.isRedirectingToLogin || requestToken.isBlank()) {
                            null
                        } else if (currentAuth?.accessToken != requestToken) {
                            null
                        } else {
                            // handleAuthenticationExpired sets the redirect flags itself; setting
                            // them here made it return before clearing the session.
                            AuthManager.currentAuth?.refreshToken ?: ""
                        }
                    }
                } else {
                    null
                }
                // Both coroutines are launched after the lock is released. Revocation is skipped
                // for an empty refresh token, but expiry handling is still launched.
                if (redirectData != null) {
                    val refreshToken = redirectData
                    if (refreshToken.isNotBlank()) {
                        AuthManager.refreshScope.launch {
                            AuthManager.revokeRefreshToken(refreshToken)
                        }
                    }
                    AuthManager.refreshScope.launch {
                        AuthManager.handleAuthenticationExpired()
                    }
                }
            }

            // 兼容后台成功码为 200 的业务返回。
            if (res.code == 200) {
                return tData as T
            } else {
                throw ParseException(res.code.toString(), res.message, response)
            }
        } else {
            try {
                // The error body is copied before the original is closed in finally, so the
                // exception still holds readable content.
                val buffer = OkHttpCompat.buffer(data) //To prevent memory leaks
                val rsp = response.newBuilder()
                    .body(buffer)
                    .build()
                throw HttpStatusCodeException(rsp)
            } finally {
                data.close()
            }
        }
    }

    constructor() : super()

    constructor(type: Type) : super(type)
}

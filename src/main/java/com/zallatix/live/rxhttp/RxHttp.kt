/*
 * Builds OkHttp calls for the RxHttp library from a request parameter object. newCall resolves the
 * parameter's URL against ApiUrl.baseUrl, lets the registered parameter assembly add shared
 * fields, then builds and caches the Request. It then derives and caches a client, adding a cache
 * interceptor unless the strategy is network-only. The companion factories and the extension
 * functions return their receiver so calls chain, and the await helpers parse responses with
 * ResponseParser.
 */
package com.zallatix.live.rxhttp

import com.zallatix.live.net.http.ApiUrl
import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import rxhttp.RxHttpPlugins
import rxhttp.toAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.cache.CacheStrategy
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.intercept.CacheInterceptor
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.AbstractParam
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.utils.BuildUtil
import rxhttp.wrapper.utils.javaTypeOf
import com.zallatix.live.net.http.ResponseParser

/**
 * Holds one request's parameters; subclasses add type-specific setters, and newCall turns the
 * parameters into a Call.
 */
abstract class RxHttp(val param: AbstractParam<*>) : CallFactory {

    private val converter: IConverter = RxHttpPlugins.getConverter()
    private val okClient: OkHttpClient = RxHttpPlugins.getOkHttpClient()

    private var request: Request?=null
    private var _okHttpClient:OkHttpClient?=null

    override fun newCall(): Call {

        // The Request is built only on the first newCall and reused afterwards, so changes made to
        // param after that are not seen.
        if(request==null) {

            //将converter对象绑定到Request
            param.requestBuilder.tag(IConverter::class.java, converter)

            // There are three URL cases. A subUrl starting with "http" is used as is. One starting
            // with "/" is joined to the base with a single slash, e.g. base "B/" and "/p" give
            // "B/p". Otherwise a slash is inserted when the base lacks one, e.g. "B" and "p" give
            // "B/p".
            var baseUrl = ApiUrl.baseUrl
            var subUrl = param.simpleUrl
            val httpUrl = when {
                subUrl.startsWith("http") -> subUrl
                subUrl.startsWith("/") -> {
                    subUrl = if(baseUrl.endsWith("/"))subUrl.substring(1) else subUrl
                    "${baseUrl}${subUrl}"
                }

                else -> {
                    subUrl = if(baseUrl.endsWith("/"))"${baseUrl}${subUrl}" else "${baseUrl}/${subUrl}"
                    subUrl
                }
            }

            param.url=httpUrl

            //添加公共请求参数
            if (param.isAssemblyEnabled) run {
                // Runs only when assembly is enabled on param and an assembly is registered; it
                // changes param before the URL, body and headers are read below.
                val paramAssembly = RxHttpPlugins.getParamAssembly()
                if (paramAssembly != null) {
                    paramAssembly.accept(param)
                }
            }


            //构建请求
            val request = param.requestBuilder
                .url(BuildUtil.getHttpUrl(param.url, param.queryParam))
                .method(param.method.name, param.buildRequestBody())
                .apply {
                    // When a header builder exists, its headers replace those already on the
                    // request builder.
                    val headers = param.HBuilder?.build()
                    headers?.let {
                        headers(it)
                    }
                }
                .build()

            this.request = request
        }
        //创建Call
        var okClient=_okHttpClient
        // The client is derived once and kept in _okHttpClient, so the cache interceptor is added
        // only once per instance.
        if (okClient == null) {
            okClient=this.okClient
            val cacheStrategy: CacheStrategy = param.cacheStrategy
            var builder: OkHttpClient.Builder? = null
            if (cacheStrategy.cacheMode != CacheMode.ONLY_NETWORK) {
                builder = okClient.newBuilder()
                // With no explicit key, the key is built from param and written back into the
                // strategy, so the interceptor uses it.
                val cacheKey = if (cacheStrategy.cacheKey == null) param.buildCacheKey() else cacheStrategy.cacheKey

                cacheStrategy.cacheKey=cacheKey
                builder.addInterceptor(CacheInterceptor(cacheStrategy))
            }
            // For ONLY_NETWORK the builder stays null and the shared plugin client is used
            // unchanged.
            okClient = builder?.build() ?: okClient
            _okHttpClient = okClient
        }
        return okClient.newCall(request!!)

    }

    companion object {
        /**
         * The factories pick the parameter type: GET with no body, POST as a form, or POST as
         * JSON.
         */
        @JvmStatic
        fun get(url: String) = RxHttpNoBodyParam(NoBodyParam(url, Method.GET))

        @JvmStatic
        fun postForm(url: String) = RxHttpFormParam(FormParam(url, Method.POST))

        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(JsonParam(url, Method.POST))
    }
}




/**
 * The argument becomes the value of the X-Api-Token header; the header builder is created on first
 * use.
 */
fun <R : RxHttp> R.addHeader(key:String): R {
    if(param.HBuilder==null){
        param.run {
            HBuilder=Headers.Builder()
        }
    }
    param.HBuilder.add("X-Api-Token",key)
    return this
}
fun <R : RxHttp> R.addQuery(key: String, value: Any?): R {
    param.addQuery(key, value)
    return this
}

/** Parses the {code, message, data} envelope; code 200 gives data, any other code throws. */
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> = toAwait(ResponseParser<T>(javaTypeOf<T>()))

/**
 * Alias of toAwaitResponse.
 */
inline fun <reified T> CallFactory.toResponse(): Await<T> = toAwaitResponse<T>()

/**
 * Suspends until the response is parsed, returning data or throwing as toAwaitResponse does.
 */
suspend inline fun <reified T> CallFactory.await(): T = toAwaitResponse<T>().await()

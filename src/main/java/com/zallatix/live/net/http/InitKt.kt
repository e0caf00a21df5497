package com.zallatix.live.net.http

import com.zallatix.live.net.http.CommonParamsKt.genCommonParam
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.AbstractParam
import rxhttp.wrapper.param.Param

/**
 * Seconds, one value shared by the read, write and connect timeouts.
 */
private const val TimeoutConst = 40L
fun initNet() {
    RxHttpPlugins.getPlugins().okClient = OkHttpClient.Builder()
            .readTimeout(TimeoutConst, TimeUnit.SECONDS)
            .writeTimeout(TimeoutConst, TimeUnit.SECONDS)
            .connectTimeout(TimeoutConst, TimeUnit.SECONDS)
            .build()
    // Selector 0 runs addCommonParams, which adds the common parameters to each request.
    val onParamAssembly = InitKtExternalSyntheticLambda0(0)
    RxHttpPlugins.getPlugins().setOnParamAssembly {
        onParamAssembly(it)
    }

}

/** Adds the common parameters to every GET request, and as query parameters to every POST request. */
internal fun addCommonParams(p: Param<*>) {
    // Every Param passed here must extend AbstractParam, or this cast throws ClassCastException.
    val param = p as AbstractParam<*>
    val method = param.method.name
    // Methods other than GET and POST get no common parameters.
    if (method == "GET") {
        p.addAll(genCommonParam())
    } else if (method == "POST") {
        for ((key, value) in genCommonParam()) {
            param.addQuery(key, value)
        }
    }
}

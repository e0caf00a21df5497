/*
 * Posts uid, recordId and status as a form to the couple-deal endpoint and waits for the reply.
 * The reply is parsed through a ResponseParser, and the result is shown as a toast: a success
 * string, or the failure's msg.
 */
package com.zallatix.live.net.socket

import com.blankj.utilcode.util.StringUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.net.http.msg
import com.zallatix.live.rxhttp.RxHttpFormParam
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

/**
 * Sends the answer ([status]) to a CP request and shows the outcome as a toast.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun dealCpRequest(uid: Long, recordId: Long, status: Int) {
    val param = RxHttpFormParam(FormParam("/api/room/couple/deal", Method.POST))
    param.add("uid", uid)
    param.add("recordId", recordId)
    param.add("status", status)
    // An OkResponse<T> type is parsed as T and wrapped back into OkResponse
    val type: Type = typeOf<Any>().javaType
    // The target type here is Any, which is not a ParameterizedType, so this chain yields null and
    // actualType falls back to type itself.
    val actualType: Type = (type as? ParameterizedType)
        ?.takeIf { it.rawType == OkResponse::class.java }
        ?.actualTypeArguments?.get(0) ?: type
    val parser = ResponseParser<Any>(actualType)
    @Suppress("UNCHECKED_CAST")
    val awaitParser = (if (actualType != type) OkResponseParser(parser) else parser) as Parser<Any>
    val call = param.toAwait(awaitParser)
    // Any exception from await, including a parse failure, ends in onFailure instead of reaching
    // the caller.
    runCatching { call.await() }
        .onSuccess { ToastTools.show(StringUtils.getString(R.string.operation_successful)) }
        .onFailure { ToastTools.show(it.msg) }
}

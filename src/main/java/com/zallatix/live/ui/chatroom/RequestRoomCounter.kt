/*
 * Posts roomUid as a form to the given api, parses the reply as a SocketRoomCounterInfo, and
 * reports the outcome with toasts. On success the caller's onSuccess runs first, then successToast
 * is shown. On any failure the exception message is shown, or the operation-failed string when the
 * message is null.
 */
package com.zallatix.live.ui.chatroom

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.SocketRoomCounterInfo
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp

import java.lang.reflect.ParameterizedType

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

@OptIn(ExperimentalStdlibApi::class)
suspend fun AudioRoomActivity.requestRoomCounter(
    api: String,
    roomUid: Long,
    onSuccess: (SocketRoomCounterInfo) -> Unit,
    successToast: String,
) {
    val param = RxHttp.postForm(api).apply {
        add("roomUid", roomUid)
    }
    // 声明类型为 OkResponse<T> 时按 T 解析，再包装成 OkResponse
    val type = typeOf<SocketRoomCounterInfo>().javaType
    // When the requested type is a parameterized OkResponse, its argument is parsed and then
    // wrapped; in every other case actualType equals type and the plain ResponseParser is used.
    val actualType = (type as? ParameterizedType)
        ?.takeIf { it.rawType == OkResponse::class.java }
        ?.actualTypeArguments?.get(0) ?: type
    val responseParser = ResponseParser<SocketRoomCounterInfo>(actualType)
    @Suppress("UNCHECKED_CAST")
    val parser: Parser<SocketRoomCounterInfo> =
        if (actualType != type) OkResponseParser(responseParser) as Parser<SocketRoomCounterInfo> else responseParser
    // runCatching sends any request or parse exception to the failure branch instead of letting it
    // leave this function.
    runCatching { param.toAwait(parser).await() }
        .onSuccess { dto ->
            onSuccess(dto)
            ToastTools.show(successToast)
        }
        .onFailure { ex ->
            ToastTools.show(ex.message ?: getString(R.string.operation_failed))
        }
}

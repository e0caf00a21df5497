/*
 * Sends a POST form request to the room-join endpoint with roomUid, then parses the reply as Any
 * and discards it.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpFormParam
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun apiEnterRoom(roomUid: String) {
    val param = RxHttpFormParam(FormParam("/api/room/join", Method.POST))
    param.add("roomUid", roomUid)
    // Any maps to Object, which is not a ParameterizedType, so actualType equals type and the
    // plain ResponseParser is used without the OkResponse wrapper.
    val type: Type = typeOf<Any>().javaType
    // Unwrap OkResponse<T> so the body is parsed as T
    val actualType: Type =
        (if (type is ParameterizedType && type.rawType == OkResponse::class.java) type.actualTypeArguments[0] else null)
            ?: type
    val responseParser = ResponseParser<Any>(actualType)
    val parser: Parser<*> = if (actualType != type) OkResponseParser(responseParser) else responseParser
    // tryAwait returns null instead of throwing when the request fails; that result is dropped, so
    // join errors do not reach the caller.
    param.toAwait(parser).tryAwait()
}

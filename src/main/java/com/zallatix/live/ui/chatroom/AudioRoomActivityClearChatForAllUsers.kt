/*
 * Asks the server to clear the chat of the activity's current room (mRoomId) for every user and
 * reports the result to the user with a toast.
 */
package com.zallatix.live.ui.chatroom

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.net.http.ResponseParser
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

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun clearChatForAllUsers(activity: AudioRoomActivity) {
    val param = RxHttpFormParam(FormParam("/api/room/cleanChat", Method.POST))
    param.add("roomId", activity.mRoomId)
    val type: Type = typeOf<Any>().javaType
    // Unwrap OkResponse<T> so the body is parsed as T
    val actualType: Type =
        (if (type is ParameterizedType && type.rawType == OkResponse::class.java) type.actualTypeArguments[0] else null)
            ?: type
    val responseParser = ResponseParser<Any>(actualType)
    val parser: Parser<*> = if (actualType != type) OkResponseParser(responseParser) else responseParser
    // toAwait only builds the awaitable request; nothing is sent until await runs inside
    // runCatching below.
    val request = param.toAwait(parser)
    // Any exception from await is caught here, so a failure ends in a toast rather than
    // propagating; the toast prefers the throwable's message and falls back to the generic failure
    // string when that message is null.
    runCatching {
        request.await()
    }.onSuccess {
        ToastTools.show(activity.getString(R.string.operation_successful))
    }.onFailure { throwable ->
        ToastTools.show(throwable.message ?: activity.getString(R.string.operation_failed))
    }
}

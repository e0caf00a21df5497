/*
 * Sends a room heartbeat: start launches one coroutine on the IO dispatcher that, every 60
 * seconds, posts the room uid and the current time in milliseconds as form fields to the room ping
 * endpoint. One job field holds that loop, so start replaces any earlier loop and stop cancels it;
 * either call works when no loop is running.
 */
package com.zallatix.live.ui.chatroom.ext

import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpFormParam
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

/**
 * 房间心跳管理器 - 每60秒ping一次
 */
object ChatRoomPingManager {
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private var schedulerJob: Job? = null
    
    fun start(roomUid: String) {
        // Cancelling first keeps only one loop alive even when start is called again for another
        // room.
        schedulerJob?.cancel()
        schedulerJob = coroutineScope.launch { pingLoop(roomUid) }
    }

    fun stop() {
        schedulerJob?.cancel()
        schedulerJob = null
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun CoroutineScope.pingLoop(roomUid: String) {
        while (isActive) {
            // The wait comes before the request, so the first ping goes out one minute after
            // start.
            delay(60_000)
            val request = RxHttpFormParam(FormParam("/api/room/ping", Method.POST))
                .add("roomUid", roomUid)
                .add("ts", System.currentTimeMillis().toString())
            // 若为 OkResponse<T>，按其泛型参数解析后再包装为 OkResponseParser
            val type = typeOf<Any>().javaType
            // With Any as the type there is no type argument, so dataType equals type and the
            // plain ResponseParser is chosen.
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val responseParser = ResponseParser<Any>(dataType)
            @Suppress("UNCHECKED_CAST")
            val parser: Parser<Any> =
                if (dataType != type) OkResponseParser(responseParser) as Parser<Any> else responseParser
            // tryAwait gives null on failure instead of throwing, so a failed ping does not end
            // the loop.
            request.toAwait(parser).tryAwait()
        }
    }
}

/*
 * Sends a tip-off report about another user as a form POST and tells the user the outcome by
 * toast, suspending until the server answers. The request carries the target's uid, the reporter's
 * uid from AuthManager and the report category. The response parser is chosen from the expected
 * result type before the call.
 */
package com.zallatix.live.common

import android.content.Context
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpFormParam
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser

object ReportService {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun request(context: Context, targetUid: Long, tipOffType: Int) {
        // The reporter's uid is read at call time, so it reflects whoever is logged in when the
        // report is sent.
        val param = RxHttpFormParam(FormParam("/api/tipOff/save", Method.POST))
            .add("targetUid", targetUid)
            .add("uid", AuthManager.getUserId())
            .add("tipOffType", tipOffType)
        // An OkResponse<T> result is parsed as T and wrapped again afterwards
        val type = typeOf<Unit>().javaType
        val actualType = if (type is ParameterizedType && type.rawType == OkResponse::class.java) {
            type.actualTypeArguments[0]
        } else {
            null
        } ?: type
        val responseParser = ResponseParser<Unit>(actualType)
        val parser = if (actualType != type) OkResponseParser(responseParser) else responseParser
        // Every failure, whether network, server or parsing, is caught here; cancellation is rethrown.
        // The thanks toast appears only on success, and a failure shows its message.
        val result = runCatching { param.toAwait(parser).await() }
        if (result.isSuccess) {
            ToastTools.show(context.getString(R.string.thanks_for_your_report))
        } else {
            val error = result.exceptionOrNull()
            // runCatching also catches CancellationException, so without this rethrow a cancelled
            // caller would keep running and toast the cancellation message.
            if (error is CancellationException) throw error
            // A failure with no message shows nothing.
            error?.localizedMessage?.let { ToastTools.show(it) }
        }
    }
}

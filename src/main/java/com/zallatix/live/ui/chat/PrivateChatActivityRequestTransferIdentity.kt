/*
 * Fetches the user's private-chat identity with a GET request and applies it to the chat screen:
 * the kept transfer balance and whether the transfer button shows. The response type is turned
 * into a parser choice before the awaited request runs.
 */
package com.zallatix.live.ui.chat

import android.view.View
import com.zallatix.live.dto.QueryIdentityResp
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpNoBodyParam
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

@OptIn(ExperimentalStdlibApi::class)
suspend fun PrivateChatActivity.requestTransferIdentity() {
    val param = RxHttpNoBodyParam(NoBodyParam("/api/privateChat/identity", Method.GET))
    val responseType = typeOf<QueryIdentityResp>()

    // Unwrap OkResponse<T> so the parser reads T and the wrapper parser adds the envelope back
    val actualType = when (val t = responseType.javaType) {
        is ParameterizedType -> if (t.rawType == OkResponse::class.java) {
            t.actualTypeArguments[0]
        } else {
            t
        }
        else -> t
    }

    val parser = ResponseParser<QueryIdentityResp>(actualType)

    @Suppress("UNCHECKED_CAST")
    val finalParser = (if (actualType != responseType.javaType) {
        OkResponseParser(parser)
    } else {
        parser
    }) as Parser<Any?>

    // Any failure is caught and dropped, so the earlier balance and button visibility stay as they
    // were.
    runCatching {
        param.toAwait(finalParser).await()
    }.onSuccess { result ->
        val resp = result as QueryIdentityResp?
        transferBalance = resp?.balance ?: 0L
        // Only isReseller equal to 1 shows the button. A null response hides it and sets the
        // balance to 0.
        vb.btnTransfer.visibility =
            if (resp?.isReseller == 1) View.VISIBLE else View.GONE
    }
}

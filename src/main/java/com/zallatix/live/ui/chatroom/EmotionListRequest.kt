/*
 * Fetches the user's custom emoticons for the activity's room and puts them on the editor screen.
 * send queries by uid and roomId and waits for the parsed EmotionCustomListResp. It then
 * overwrites the activity's upload limit, its emotionList and the adapter's items. A failure only
 * shows the error text and leaves the shown list as it was.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.EmotionCustomListResp
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

class EmotionListRequest(
    private val uid: Long,
    private val activity: AudioRoomEmotionEditActivity
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun send() {
        val request = RxHttp.get("/api/emotion/customList")
            .addQuery("uid", uid)
            .addQuery("roomId", activity.roomId)
        // When the expected type is OkResponse<T>, parse T and wrap the parser
        val javaType: Type = typeOf<EmotionCustomListResp>().javaType
        // EmotionCustomListResp is named without type arguments, so its Java type is a plain class
        // and the parser is used unwrapped.
        val dataType: Type = (javaType as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0) ?: javaType
        val responseParser = ResponseParser<EmotionCustomListResp>(dataType)
        @Suppress("UNCHECKED_CAST")
        val parser: Parser<EmotionCustomListResp> =
            if (dataType != javaType) OkResponseParser(responseParser) as Parser<EmotionCustomListResp> else responseParser
        runCatching {
            request.toAwait(parser).await()
        }.onSuccess { resp ->
            activity.uploadLimit = resp.limit ?: 0
            activity.emotionList.clear()
            activity.emotionList.addAll(resp.list.orEmpty())
            // The adapter gets its own copy of emotionList's contents. notifyDataSetChanged
            // redraws every row because the whole set was replaced. updateEmptyVisibility runs
            // last, so it sees the refilled lists.
            activity.adapter.items.clear()
            activity.adapter.items.addAll(activity.emotionList)
            activity.adapter.notifyDataSetChanged()
            activity.updateEmptyVisibility()

        }.onFailure { e ->
            ToastTools.show(e.message.toString())
        }
    }
}

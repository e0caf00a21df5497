/*
 * Deletes one custom emoticon from the current room, then refreshes the editor. send posts the
 * user id, the emoticon id and the room uid from RoomDataManager as a form, and waits for the
 * parsed reply. Whether the call succeeds or fails, it closes the activity's loading dialog and
 * then shows a toast. Only success triggers a reload of the list.
 */
package com.zallatix.live.ui.chatroom

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.RoomDataManager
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

class EmotionDeleteRequest(
    private val uid: Long,
    private val emoticonId: Int,
    private val activity: AudioRoomEmotionEditActivity
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun send() {
        val request = RxHttp.postForm("/api/emotion/delete")
            .add("uid", uid)
            .add("emoticonId", emoticonId)
            .add("roomUid", RoomDataManager.mRoomInfo?.roomUid)
        // When the expected type is OkResponse<T>, parse T and wrap the parser
        val javaType: Type = typeOf<Unit>().javaType
        // Unit maps to a plain class, not a ParameterizedType, so the safe cast yields null and
        // dataType equals javaType. The OkResponse wrapping branch below is therefore not taken
        // here.
        val dataType: Type = (javaType as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0) ?: javaType
        val responseParser = ResponseParser<Unit>(dataType)
        @Suppress("UNCHECKED_CAST")
        val parser: Parser<Unit> =
            if (dataType != javaType) OkResponseParser(responseParser) as Parser<Unit> else responseParser
        runCatching {
            request.toAwait(parser).await()
        }.onSuccess {
            activity.loadingDialog.dismiss()
            ToastTools.show(activity.getString(R.string.operation_successful))
            // This fetches the whole list again, so the deleted entry disappears together with any
            // other server-side change.
            activity.requestEmotionList()
        }.onFailure { e ->
            activity.loadingDialog.dismiss()
            ToastTools.show(e.message.toString())
        }
    }
}

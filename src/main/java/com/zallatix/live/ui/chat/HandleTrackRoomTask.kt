/*
 * Looks up which audio room a user is in and acts on the result. If the user is in no room, a tip
 * toast is shown. If it is a different room, any open audio room screen is closed and the new room
 * is started. If it is the current room, an "already here" toast is shown. A failed request or a
 * null reply ends silently.
 */
package com.zallatix.live.ui.chat

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.UserProfileResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.zallatix.live.rxhttp.addQuery
import rxhttp.toAwait

class HandleTrackRoomTask(
    private val uid: Long,
    private val activity: PrivateChatActivity,
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run() {
        val request = RxHttp.get("/api/user/profile/data")
            .addQuery("targetUid", uid)

        // Parse the inner payload type when the requested type is wrapped in OkResponse
        val type = typeOf<UserProfileResp>().javaType
        // UserProfileResp is not an OkResponse type, so actualType equals type and the plain
        // parser is used.
        val actualType = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0)
            ?: type
        val parser = ResponseParser<Any?>(actualType)
        val awaitParser = if (actualType != type) OkResponseParser(parser) else parser

        val context = activity
        val response = runCatching {
            request.toAwait(awaitParser).await() as UserProfileResp?
        }.getOrNull() ?: return

        // A null room id is treated as 0, meaning the user is in no room.
        val roomId = response.userInCurrentRoomId ?: 0L

        if (roomId == 0L) {
            ToastTools.show(context.getString(R.string.track_tip))
        } else if (roomId.toString() != RoomDataManager.roomId) {
            // Any open room screen is finished first, so the previous room closes before the new
            // one starts.
            AudioRoomActivity.currentInstance?.finishAndClear()
            AudioRoomActivity.start(context, roomId.toString())
        } else {
            ToastTools.show(context.getString(R.string.already_in_this_room))
        }
    }
}

/*
 * Loads the room's info and enters the room. A failed or null fetch, or a missing token, makes the
 * activity leave the room for good, while a first socket init hands control to the socket wait.
 * Otherwise the room info is applied, a locked room that the user doesn't own asks for a password
 * first, and the server-side enter call is launched separately.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.rxhttp.addQuery
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.lifecycleScope
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.SignInPopupView
import com.zallatix.live.dto.RoomInfoResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import kotlinx.coroutines.launch
import rxhttp.retry

internal class EnterRoomNormally(private val activity: AudioRoomActivity) {
    suspend fun run() {
        val resp = try {
            fetchRoomInfo()
        } catch (e: Throwable) {
            ToastTools.show(e.message)
            activity.leaveRoomForever()
            return
        }

        if (resp == null) {
            activity.leaveRoomForever()
            return
        }

        if (AppWebsocketClient.isFirstInit) {
            // Returning here skips the token, audio level and room setup steps below.
            activity.waitForSocketInitialized()
            return
        }

        val token = activity.getSWToken(2)?.token
        if (token == null) {
            LogUtils.dTag(activity.TAG, "fetch ag token error")
            activity.leaveRoomForever()
            return
        }

        // A null audio level list is stored as empty.
        RoomDataManager.audioLevelConfig = resp.audioLevel ?: emptyList()

        activity.applyRoomInfoForEnter(
            resp.info.toRoomInfoModel(),
            true,
            true,
            false,
        )

        val roomUserId = resp.info.roomUserId
        if (resp.info.roomIsLock == 1 && !RoomDataManager.isRoomOwner()) {
            SignInPopupView.show(
                activity,
                activity.getString(R.string.input_the_password),
                { activity.finish() },
                AudioRoomActivityLambda19(activity, roomUserId, token, 0),
            )
        } else {
            activity.startEnterRoomFlow(token)
        }

        // Both branches above reach this launch, so the enter call runs in its own coroutine and
        // is not held back by the password popup.
        activity.lifecycleScope.launch {
            apiEnterRoom(resp.info.roomUserId.toString())
        }
    }

    /**
     * The request is wrapped in rxhttp's retry before awaiting, and the result may be null.
     */
    private suspend fun fetchRoomInfo(): RoomInfoResp? =
        RxHttp.get("/api/room/getRoomInfo")
            .addQuery("roomId", activity.mRoomId)
            .toAwaitResponse<RoomInfoResp>()
            .retry()
            .await()
}

/*
 * Opens the app websocket from MainActivity after tearing down any earlier connection, with an
 * optional delay first. Each error restarts the whole sequence one second later, so a failing
 * server is retried again and again. On success, the "data" extra of the launch intent is used
 * once: it is saved to h5Params and removed. If it parses to a jump with a non-empty room id, the
 * microphone permission is requested, and the audio room opens only if it is granted.
 */
package com.zallatix.live.ui

import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.dto.H5JumpResp
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.WebsocketManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 初始化 App Websocket 服务连接
 */
fun MainActivity.initAppSocket(ms: Long = 0) {
    lifecycleScope.launch {
        if (ms != 0L) {
            delay(ms)
        }
        // 关闭旧连接
        AppWebsocketClient.mSocketManager?.let { manager ->
            manager.isDestroy = true
            manager.status = WebsocketManager.StatusEnum.CLOSED
            // Dropping every pending callback and message stops queued work of the old manager
            // from running after it is marked destroyed and closed.
            manager.webSocketManagerHandler?.removeCallbacksAndMessages(null)
            manager.closeSocket()
        }
        AppWebsocketClient.isFirstInit = true
        AppWebsocketClient.init(callback = object : AppWebsocketClient.SocketSendCallback() {
            override fun onError(code: Int, message: String) {
                initAppSocket(1000L)
            }

            override fun onSuccess(msg: String) {
                if (intent != null && intent.extras != null) {
                    val bundle = intent.extras
                    val params = bundle?.getString("data", "")?:""
                    h5Params = params
                    // The extra is removed even when empty, so a later success after a reconnect
                    // finds no data and does not open the room again.
                    intent.removeExtra("data")
                    if(params.isNotEmpty()) {
                        val resp = AppJsonTools.parseJson<H5JumpResp>(H5JumpResp::class.java, params)
                        if (resp != null && resp.roomId?.isNotEmpty() == true) {
                            val roomId = resp.roomId
                            // 检查权限
                            val builder = XXPermissions.with(this@initAppSocket)
                            var permission: IPermission? =
                                PermissionLists.getCachePermission("android.permission.RECORD_AUDIO")
                            // The permission object is built only when the cache lacks it, and is
                            // then stored so later lookups reuse it.
                            if (permission == null) {
                                permission = StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23)
                                PermissionLists.PERMISSION_CACHE_MAP["android.permission.RECORD_AUDIO"] = permission
                            }
                            builder.permission(permission)
                            builder.request { _, deniedList ->
                                // The linked room opens only with the microphone granted.
                                if (deniedList.isEmpty()) {
                                    AudioRoomActivity.start(this@initAppSocket, roomId)
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}

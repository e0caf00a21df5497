package com.zallatix.live.net.im

import com.zallatix.live.dto.BaseIMReq
import com.zallatix.live.ui.chat.PrivateChatSendCallback
import kotlin.jvm.internal.Ref

/**
 * The IM socket's heartbeat (the first commit's classId 29; coil's class of the same name is
 * another one): while the manager in managerRef lives, a ping every 5 s, as the room socket's
 * WebsocketManager does. A failed ping closes the manager and reconnects (PrivateChatSendCallback 1).
 */
class MemoryCacheService(private val managerRef: Ref.ObjectRef<IMWebsocketManager>, classId: Int) : Runnable {
    override fun run() {
        val manager = managerRef.element ?: return
        if (manager.isDestroy) return
        if (manager.status == IMWebsocketManager.StatusEnum.CONNECTED) {
            IMSocketClient.send(BaseIMReq("ping", null), PrivateChatSendCallback(managerRef, 1), true)
        }
        manager.webSocketManagerHandler.postDelayed(this, 5000)
    }
}

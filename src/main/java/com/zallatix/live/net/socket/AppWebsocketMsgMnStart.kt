/*
 * Polls AppWebsocketMsgMn.messageCache until the coroutine scope is cancelled and sorts each
 * drained batch by itemType. All non-gift messages are delivered to listeners as one list. Each
 * gift for the current room is rebuilt into a new type-2 model, then posted on mGiftMessageHandler
 * with a 3 s delay and stored in mGiftRunnableMap under its comboId. A later gift with the same
 * comboId cancels the pending runnable and replaces it, so a quick combo shows only its last
 * message.
 */
package com.zallatix.live.net.socket

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.bubble.getBubbleProxy
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.RoomChatMessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 消息接收监听
 *
 * Every 150 ms drains the message cache: chat messages go to the listeners at once,
 * gift messages of the current room are held back 3 s so that combos can be merged.
 */
internal suspend fun CoroutineScope.startMessageLoop() {
    while (isActive) {
        delay(150)
        // When the cache is empty, return@run leaves only this pass; the while loop keeps polling.
        AppWebsocketMsgMn.messageCache.run {
            if (this.isEmpty()) {
                return@run
            }
            var temp = poll()
            val chatList = ArrayList<RoomChatMessageModel>()
            val giftMsgList = ArrayList<RoomChatMessageModel>()
            // Polling until null drains everything queued at this point into the two lists.
            while (temp != null) {
                when (temp.itemType) {
                    2 -> giftMsgList.add(temp)
                    else -> chatList.add(temp)
                }
                temp = poll()
            }

            if (chatList.isNotEmpty())
                AppWebsocketMsgMn.notifyListener { it.onReceiveMessages(chatList) }
            if (giftMsgList.isNotEmpty()) {
                for (model in giftMsgList) {
                    // Gifts addressed to another room are dropped, not put back into the cache.
                    if (model.roomId != RoomDataManager.roomId) continue
                    //礼物3s合并展示
                    val giftMsgHandler = AppWebsocketMsgMn.mGiftMessageHandler
                    val giftHandlerMap = AppWebsocketMsgMn.mGiftRunnableMap
                    val comboId = model.comboId
                    var giftNum = model.giftNum
                    // A pending runnable for the same comboId is cancelled and the count becomes
                    // giftNum times comboNum. For example, giftNum 2 and comboNum 5 give 10, and a
                    // null comboNum gives 0.
                    if (comboId != null && giftHandlerMap.containsKey(comboId)) {
                        val pre = giftHandlerMap[comboId]
                        pre?.let {
                            giftMsgHandler.removeCallbacks(it)
                            giftHandlerMap.remove(comboId)
                            giftNum *= model.comboNum ?: 0
                        }
                    }
                    val user = model.user
                    val msg = RoomChatMessageModel(
                        2,
                        bubbleProxy = getBubbleProxy(R.drawable.bg_msg_common, user?.bubbleId),
                        giftUrl = model.giftUrl,
                        targetNickname = model.targetNickname,
                        giftNum = giftNum,
                        toType = model.toType,
                        user = user
                    )
                    val runnable = Runnable {
                        AppWebsocketMsgMn.notifyListener { it.onReceiveMessages(arrayListOf(msg)) }
                    }
                    // The entry stays in the map after the runnable has run, so a later gift with
                    // this comboId still takes the merge branch above.
                    giftHandlerMap[comboId] = runnable
                    giftMsgHandler.postDelayed(runnable, 3000)
                }
            }
        }
    }
}

/*
 * Runs one of nine UI tasks against an AudioRoomActivity, chosen by classId, as a Runnable that
 * can be posted to views or the UI thread. Branch 0 rebuilds the chat panel from MiniRoomState's
 * cache. Branch 1 flushes held treasure-box reward messages. Branch 7 measures mic seat positions
 * in window coordinates and publishes gift animation points to RoomDataManager. Whenever layout is
 * incomplete, branch 7 posts id 6 to retry, so RoomDataManager is written only after every seat
 * has been measured.
 */
package com.zallatix.live.ui.chatroom

import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.MiniRoomState
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.manager.RoomDataManager

class AudioRoomActivityLambda24(
    private val classId: Int,
    private val activity: AudioRoomActivity,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (classId) {
            0 -> {
                // 从缓存恢复聊天面板消息
                val vChatMessage = activity.vb.vChatMessage
                val roomMessageCache = MiniRoomState.roomMessageCache
                if (roomMessageCache != null) {
                    val messageHistory = vChatMessage.messageHistory
                    // Clearing first, then appending shown and then cached messages, leaves the
                    // history holding exactly the cached state in that order.
                    messageHistory.clear()
                    val showMessages = roomMessageCache.showMessages as ArrayList<RoomChatMessageModel>?
                    if (showMessages != null) {
                        messageHistory.addAll(showMessages)
                    }
                    val cacheMessages = roomMessageCache.cacheMessages
                    if (cacheMessages != null) {
                        messageHistory.addAll(cacheMessages as Collection<RoomChatMessageModel>)
                    }
                    val allAdapter = vChatMessage.allAdapter
                    val mLastPosition = roomMessageCache.mLastPosition
                    val isMsgBottom = roomMessageCache.isMsgBottom
                    // Both adapters receive the same cached lists, bottom flag and last position;
                    // a null adapter is skipped.
                    allAdapter?.restoreMessageView(
                        roomMessageCache.cacheMessages as MutableList<RoomChatMessageModel>?,
                        showMessages,
                        isMsgBottom,
                        mLastPosition
                    )
                    val giftAdapter = vChatMessage.giftAdapter
                    giftAdapter?.restoreMessageView(
                        roomMessageCache.cacheMessages as MutableList<RoomChatMessageModel>?,
                        showMessages,
                        isMsgBottom,
                        mLastPosition
                    )
                }
            }
            1 -> {
                // 结束宝箱奖励延迟，把暂存的奖励消息写入聊天面板
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.treasureBoxRewardFallbackJob?.cancel(null)
                    activity.treasureBoxRewardFallbackJob = null
                    activity.isTreasureBoxRewardDelayActive = false
                    val pendingMessages = activity.pendingTreasureBoxRewardMessages
                    if (pendingMessages.isNotEmpty()) {
                        // toList copies the pending messages, so the clear below cannot empty the
                        // list handed to the chat panel.
                        activity.vb.vChatMessage.addMessages(pendingMessages.toList())
                        pendingMessages.clear()
                    }
                }
            }
            2 -> activity.hideRoomGameLoading()
            3 -> activity.refreshMicGiftAnchorPoints()
            4 -> {
                // The safe cast yields null if the service is not an InputMethodManager, and then
                // no keyboard is requested.
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(activity.vb.etChatInput, InputMethodManager.SHOW_IMPLICIT)
            }
            5 -> activity.destroyRoomGameLayout()
            6 -> activity.refreshMicGiftAnchorPoints()
            7 -> {
                // Stops without scheduling a retry once the activity is going away.
                if (activity.isDestroyed || activity.isFinishing) return
                val rvMic = activity.vb.rvMic
                // 1. 检查麦位视图是否已全部展开（子 View 数量与麦位数量一致）且 top >= 0
                val actualMicCount = rvMic.childCount
                val expectedMicCount = activity.roomMicAdapter.itemCount
                val retryMicLayout = activity.retryMicLayoutDelayMs
                // A child count that differs from the adapter's item count, or a negative top,
                // means seat positions would be incomplete, so the work is retried after
                // retryMicLayoutDelayMs.
                if (actualMicCount != expectedMicCount || rvMic.top < 0) {
                    // 还没准备好，稍后重试
                    activity.vb.rvMic.postDelayed(AudioRoomActivityLambda24(6, activity), retryMicLayout)
                    return
                }

                // 2. 检查 RecyclerView 在窗口中的位置是否有效
                val rvLocation = IntArray(2)
                rvMic.getLocationInWindow(rvLocation)
                val rvTopY = rvLocation[1]
                // A separate delay, retryMicOutOfScreenDelayMs, applies while the list sits above
                // the window's top edge.
                if (rvTopY < 0) {
                    // 麦位列表还在窗口外，稍后重试
                    activity.vb.rvMic.postDelayed(
                        AudioRoomActivityLambda24(6, activity),
                        activity.retryMicOutOfScreenDelayMs
                    )
                    return
                }
                val gameLocation = IntArray(2)
                activity.vb.flGiftMicPathAnimation.getLocationInWindow(gameLocation)
                // Sizes fall back to measured values while the laid-out size is still 0.
                val playWidth = activity.vb.flGiftMicPathAnimation.width
                    .takeIf { it > 0 }
                    ?: activity.vb.flGiftMicPathAnimation.measuredWidth
                val playHeight = activity.vb.flGiftMicPathAnimation.height
                    .takeIf { it > 0 }
                    ?: activity.vb.flGiftMicPathAnimation.measuredHeight
                // 获取麦位列表在窗口中的坐标
                val parentLocation = IntArray(2)
                activity.vb.rvMic.getLocationInWindow(parentLocation)
                // 麦位列表的宽高（尚未布局时取测量值）
                val pWidth = activity.vb.rvMic.width.takeIf { it > 0 } ?: activity.vb.rvMic.measuredWidth
                val pHeight = activity.vb.rvMic.height.takeIf { it > 0 } ?: activity.vb.rvMic.measuredHeight
                // 中心点绝对坐标 = 起始点 + (宽高 / 2)
                val panAbsX = parentLocation[0] + (pWidth / 2)
                val panAbsY = parentLocation[1] + (pHeight / 2)

                // 换算到飞行动画控件的坐标系（减去其起始点），并让礼物居中
                val finalX = panAbsX - (activity.giftWidth / 2) - gameLocation[0]
                val finalY = panAbsY - (activity.giftTipHeight / 2) - gameLocation[1]
                val view = activity.vb.rvMic
                // 礼物动画的起点
                val sDefaultGiftPoint = Point(finalX, finalY)
                // 生成全量麦位坐标缓存 SparseArray 主要用于支撑麦位礼物动画效果
                val micCoordinates = SparseArray<Point>()
                // 遍历生成坐标
                for (i in 0 until activity.roomMicAdapter.itemCount) {
                    // One missing holder abandons the whole pass before RoomDataManager is touched
                    // and posts id 6 after retryMicLayoutDelayMs.
                    val holder = view.findViewHolderForAdapterPosition(i)
                    // 兜底机制：如果有View被回收导致null，触发重试重新计算位置
                    if (holder == null) {
                        view.postDelayed(AudioRoomActivityLambda24(6, activity), retryMicLayout)
                        return
                    }

                    val itemView = holder.itemView
                    // The target is flMic, else ivAvatarFrame, else the whole item; it is centred
                    // like the start point and keyed by adapter position.
                    val target: View = itemView.findViewById<View>(R.id.flMic)
                        ?: itemView.findViewById<View>(R.id.ivAvatarFrame)
                        ?: itemView
                    val targetLoc = IntArray(2)
                    target.getLocationInWindow(targetLoc)
                    val finalXTs = (targetLoc[0] + target.width  / 2) - activity.giftWidth / 2 - gameLocation[0]
                    val finalYTs = (targetLoc[1] + target.height / 2) - activity.giftTipHeight / 2 - gameLocation[1]
                    micCoordinates.put(i, Point(finalXTs, finalYTs))
                }
                // 单例赋值
                RoomDataManager.mMicPointMap = micCoordinates
                // A copy is stored, so the shared start point is independent of the local Point.
                RoomDataManager.mGiftStartPoint = Point(sDefaultGiftPoint)
                // 计算目标坐标（房间）：优先用户统计栏，其次排行榜栏
                val userStatPoint = activity.computeGiftTargetPoint(activity.vb.llUserStat, gameLocation)
                // A null result for the user stats row makes the rank row the next choice.
                val rankPoint = userStatPoint ?: activity.computeGiftTargetPoint(activity.vb.llRankStat, gameLocation)
                // 兜底：飞行动画控件的水平中央、麦位列表的垂直中央
                val roomPoint = rankPoint ?: run {
                    val loc = IntArray(2)
                    activity.vb.rvMic.getLocationInWindow(loc)
                    // Fallback x reduces to playWidth / 2 - giftWidth / 2, so 1080 and 120 give
                    // 480; y is the mic list's centre minus half giftTipHeight, in the animation
                    // layer's frame.
                    val panAbsX = gameLocation[0] + (playWidth / 2)
                    val panAbsY = loc[1] + (activity.vb.rvMic.height / 2)

                    val finalX = panAbsX - (activity.giftWidth / 2) - gameLocation[0]
                    val finalY = panAbsY - (activity.giftTipHeight / 2) - gameLocation[1]
                    Point(
                        finalX,
                        finalY
                    )
                }

                RoomDataManager.mGiftRoomTargetPoint = Point(roomPoint)
            }
            else -> activity.clearReplyState()
        }
    }
}

/*
 * Shows a full-screen dialog with two groups, minimize above and exit below, that slide in when it
 * opens and fly out before it closes. A tap, the back key, dismiss and cancel all go through
 * runExitAnimations when both groups exist; it sets isExiting and runs the closing step once the
 * slide-out ends. Minimizing tears down the room's listeners, popups and animations, stores the
 * chat list state in MiniRoomState and finishes the activity. Exiting hands off to the activity's
 * leaveRoomForever. Both paths need listenerRef to still hold the listener when the animation
 * finishes.
 */
package com.zallatix.live.ui.chatroom.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.dialog.CommonFullDialogFragment
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.manager.RoomMessageViewBean
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.net.socket.AppWebsocketMsgMn
import com.zallatix.live.ui.MiniRoomState
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.ExitTipDialogListener
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import java.lang.ref.SoftReference

/**
 * 离开房间提示弹窗（最小化 / 彻底离开）
 * 支持退出/最小化动画
 */
class ExitRoomPopupView : CommonFullDialogFragment() {

    var llMinimizeGroup: LinearLayout? = null
    var llExitGroup: LinearLayout? = null

    /**
     * Set by runExitAnimations and not cleared in this class; while true, taps are ignored and
     * dismiss and onCancel go straight to the base behaviour, so a second close request cannot
     * start another slide-out or run the teardown twice.
     */
    var isExiting = false
    /**
     * Soft reference to the listener that supplies the room activity; if it has been cleared by
     * the time an exit animation ends, the dialog still closes but none of the teardown or leave
     * logic runs.
     */
    var listenerRef: SoftReference<ExitTipDialogListener>? = null

    override fun addView(layout: LinearLayout) {
        val root = LayoutInflater.from(context).inflate(
            R.layout.view_exit_room_popup, null
        )
        // The inflated root fills the container given by the base dialog in both directions.
        layout.addView(
            root,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun initView(parent: LinearLayout) {
        // no-op
    }

    override fun findViews(view: View?) {
        view ?: return
        llMinimizeGroup = view.findViewById(R.id.llMinimizeGroup)
        llExitGroup = view.findViewById(R.id.llExitGroup)

        view.findViewById<View>(R.id.ivMinimize)?.setOnClickListener(this)
        view.findViewById<View>(R.id.ivExit)?.setOnClickListener(this)
        llMinimizeGroup?.setOnClickListener(this)
        llExitGroup?.setOnClickListener(this)

        // Without both groups there is no entry animation, and the groups keep their default alpha
        // and position.
        val minGroup = llMinimizeGroup ?: return
        val exitGroup = llExitGroup ?: return

        minGroup.alpha = 0f
        exitGroup.alpha = 0f

        // minimize 从上进入，exit 从下进入
        minGroup.post {
            // Runs after layout so the height is known, falling back to the measured height while
            // height is still 0; with a height of 120 px the group starts at -120, fully
            // transparent, and slides to 0 while fading in over 220 ms.
            val h = minGroup.height.takeIf { it > 0 } ?: minGroup.measuredHeight
            minGroup.translationY = -h.toFloat()
            minGroup.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(220)
                .start()
        }
        exitGroup.post {
            val h = exitGroup.height.takeIf { it > 0 } ?: exitGroup.measuredHeight
            // Mirror of the minimize group: it starts one height below its resting place, for
            // example +120 px, and rises into position.
            exitGroup.translationY = h.toFloat()
            exitGroup.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(220)
                .start()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Blocks repeated taps once a slide-out is already running.
        if (isExiting) return

        when (v.id) {
            R.id.ivMinimize, R.id.llMinimizeGroup -> {
                runExitAnimations {
                    // Closes through the base dismiss, since the slide-out has already played.
                    super.dismiss()
                    // 最小化：释放房间内资源并关闭页面，保留消息缓存
                    listenerRef?.get()?.let { listener ->
                        val activity = listener.activity
                        // Drops the callbacks registered with the RTC, music and websocket
                        // managers and stops the websocket before the activity finishes.
                        RTCManager.onRTCListener = null
                        RoomMusicManager.onMusicListState = null
                        RoomMusicManager.onMusicStateChange = null
                        RoomMusicManager.onMusicPlayObserver = null
                        AppWebsocketMsgMn.stop()
                        AppWebsocketMsgMn.chatRoomEventListener = null
                        // Music keeps running only when the current user is on mic and music is
                        // playing, and then just the RTC music observer is cleared; in every other
                        // case the room music is stopped and the player reset.
                        if (RoomDataManager.isOnMic(AuthManager.getUserId())) {
                            if (!RoomMusicManager.isPlaying()) {
                                stopRoomMusic(activity)
                            } else {
                                RTCManager.onRtcMusicObserver = null
                            }
                        } else {
                            stopRoomMusic(activity)
                        }
                        // Releases or dismisses each popup and dialog the activity holds and
                        // clears each field, then stops the gift, car and treasure box animations.
                        activity.giftMenuPopupView?.release()
                        activity.giftMenuPopupView = null
                        activity.audioRoomOwnerPopupView?.dismiss()
                        activity.audioRoomOwnerPopupView = null
                        activity.roomOnlineUserPopupView?.dismiss()
                        activity.roomOnlineUserPopupView = null
                        activity.rankingInRoomPopupView?.dismiss()
                        activity.rankingInRoomPopupView = null
                        activity.audioRoomChatPopupView?.dismiss()
                        activity.audioRoomChatPopupView = null
                        activity.roomSharePopupView?.dismiss()
                        activity.roomSharePopupView = null
                        activity.roomMoreActionPopupView?.dismiss()
                        activity.roomMoreActionPopupView = null
                        activity.redPacketSendPopupView?.dismiss()
                        activity.redPacketSendPopupView = null
                        activity.globalEffectPopupView?.let { popup ->
                            popup.matcher?.dismiss()
                            popup.matcher = null
                        }
                        activity.globalEffectPopupView = null
                        activity.treasureBoxDetailDialog?.dismiss()
                        activity.treasureBoxDetailDialog = null
                        activity.clearTreasureBoxAnimations()
                        activity.vb.fullscreenGiftAniView.releaseAllAnim()
                        activity.vb.vGifComboAniView.releaseAllAnim()
                        activity.vb.carAnimationView.releaseCarAnim()
                        activity.giftQueueManager?.stop()
                        activity.comboView.dismiss()
                        // Marks the room as minimized before the message state is saved and the
                        // activity is finished.
                        MiniRoomState.setMinimizeStatus(true)
                        val vChatMessage = activity.vb.vChatMessage
                        // When currentPage is 1 the gift adapter's state is saved, otherwise the
                        // all-messages adapter's.
                        val adapter = if (vChatMessage.currentPage == 1) {
                            vChatMessage.giftAdapter
                        } else {
                            vChatMessage.allAdapter
                        }
                        if (adapter != null) {
                            val cacheMessages = adapter.mDataCache
                            val showMessages = adapter.mData
                            val isShowTip = adapter.moreTip.visibility == View.VISIBLE
                            val isOnBottom = adapter.isOnBottom
                            // Falls back to 0 when the adapter has no layout manager.
                            val lastPosition = adapter.layoutManager?.findLastVisibleItemPosition() ?: 0
                            val bean = RoomMessageViewBean()
                            bean.cacheMessages = cacheMessages
                            // The visible list is copied into a new ArrayList, so the saved bean
                            // does not share the adapter's list object.
                            bean.showMessages = ArrayList<Any?>(showMessages)
                            bean.isMsgBottom = isOnBottom
                            bean.isShowTip = isShowTip
                            bean.mLastPosition = lastPosition
                            // Nothing is stored in MiniRoomState when the chosen adapter is null.
                            MiniRoomState.roomMessageCache = bean
                        }
                        activity.finish()
                    }
                }
            }

            R.id.ivExit, R.id.llExitGroup -> {
                runExitAnimations {
                    super.dismiss()
                    // Exit skips the teardown above and leaves the room through the activity.
                    listenerRef?.get()?.let { listener ->
                        listener.activity.leaveRoomForever()
                    }
                }
            }
        }
    }

    /**
     * 停止房间音乐并重置播放器界面
     */
    private fun stopRoomMusic(activity: AudioRoomActivity) {
        // Stopping the player and resetting the manager's play info and state to 0 happen only
        // when the activity has a music module.
        activity.rtcMusicModule?.let { module ->
            module.musicPlayerView?.stopPlayMusic()
            RoomMusicManager.setPlayMusicInfo(null)
            RoomMusicManager.state = 0
        }
        // Second pass on the player itself: it clears the list-state callback, stops playback
        // again, blanks the song name and hides the player.
        activity.rtcMusicModule?.musicPlayerView?.let { player ->
            RoomMusicManager.onMusicListState = null
            player.stopPlayMusic()
            player.tvSongName?.text = ""
            val seekBar = player.nsVoiceSeekBar
            // Resets the seek bar to 0 only when it is not already there and the user is not
            // dragging it, so an active drag is not overridden.
            if (seekBar != null && seekBar.value != 0f && !seekBar.isDragging) {
                seekBar.updateValue(0f, false)
            }
            player.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Handles the back key on release by calling the animated dismiss and consuming the event;
        // the key press and other keys return false and fall through to normal handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun dismiss() {
        // A close already in progress goes straight to the base dismiss.
        if (isExiting) {
            super.dismiss()
            return
        }
        val minGroup = llMinimizeGroup
        val exitGroup = llExitGroup
        // Animates out only when both groups were found; otherwise it closes at once.
        if (minGroup != null && exitGroup != null) {
            runExitAnimations {
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    /**
     * 执行退出动画：上下按钮向外飞出，完成后执行 onEnd
     */
    fun runExitAnimations(onEnd: () -> Unit) {
        // Without either group onEnd runs immediately and isExiting is left unchanged.
        val minGroup = llMinimizeGroup ?: return onEnd()
        val exitGroup = llExitGroup ?: return onEnd()
        isExiting = true
        // Same height fallback as the entry animation, used as the distance each group travels:
        // down for exit, up for minimize.
        val exitHeight = (exitGroup.height.takeIf { it > 0 } ?: exitGroup.measuredHeight).toFloat()
        val minHeight = (minGroup.height.takeIf { it > 0 } ?: minGroup.measuredHeight).toFloat()

        // 先清掉旧的 listener
        exitGroup.animate().setListener(null)
        // Needed because a view's ViewPropertyAnimator keeps its listener across animate() calls,
        // so a listener left from an earlier run would fire its onEnd again.
        minGroup.animate().setListener(null)

        exitGroup.animate()
            .translationY(exitHeight)
            .alpha(0f)
            .setDuration(180)
            .start()

        // Only the minimize animation carries the listener; both last 180 ms, so onEnd runs once
        // when the pair finishes together.
        minGroup.animate()
            .translationY(-minHeight)
            .alpha(0f)
            .setDuration(180)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                }
            )
            .start()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancel follows the same rule as dismiss: animate first when both groups exist, then call
        // the base onCancel.
        if (isExiting) {
            super.onCancel(dialog)
            return
        }
        if (llMinimizeGroup != null && llExitGroup != null) {
            runExitAnimations {
                super.onCancel(dialog)
            }
        } else {
            super.onCancel(dialog)
        }
    }
}

/*
 * The countdown runs inside a coroutine. Each tick sets the number image, starts a 900 ms
 * grow-and-fade and then waits 1000 ms, so each fade ends before the next number appears. After
 * the loop, the box MP4 is copied from assets into the cache if it is missing, played in the VAP
 * view, and a fallback job is started. If that setup throws, the view is hidden and the reward
 * delay ends at once.
 */
package com.zallatix.live.ui.chatroom

import androidx.lifecycle.lifecycleScope
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows one number per second from startSecond down to 1, then plays the box animation; a
 * startSecond of 0 or less skips the countdown. The reward rows are held back meanwhile.
 */
internal suspend fun playTreasureBoxCountDownAnim(activity: AudioRoomActivity, startSecond: Int) {
    // The reward rows wait until the box animation ends (finishTreasureBoxRewardDelay).
    activity.isTreasureBoxRewardDelayActive = true
    for (value in startSecond downTo 1) {
        // This is rechecked every tick because the screen can finish during delay. An early return
        // leaves isTreasureBoxRewardDelayActive set.
        if (activity.isFinishing || activity.isDestroyed) return
        // Values above 10 show the 10 image: with startSecond 12, the ticks for 12, 11 and 10 all
        // show 10.
        val res = when (value.coerceIn(1, 10)) {
            1 -> R.mipmap.ic_number1
            2 -> R.mipmap.ic_number2
            3 -> R.mipmap.ic_number3
            4 -> R.mipmap.ic_number4
            5 -> R.mipmap.ic_number5
            6 -> R.mipmap.ic_number6
            7 -> R.mipmap.ic_number7
            8 -> R.mipmap.ic_number8
            9 -> R.mipmap.ic_number9
            else -> R.mipmap.ic_number10
        }
        activity.vb.ivTreasureBoxCountDown.setImageResource(res)
        // The previous tick's animation left the view at scale 1.15 and alpha 0, so both are reset
        // first.
        activity.vb.ivTreasureBoxCountDown.scaleX = 0.75f
        activity.vb.ivTreasureBoxCountDown.scaleY = 0.75f
        activity.vb.ivTreasureBoxCountDown.alpha = 1f
        activity.vb.ivTreasureBoxCountDown.show()
        activity.vb.ivTreasureBoxCountDown.animate()
            .scaleX(1.15f)
            .scaleY(1.15f)
            .alpha(0f)
            .setDuration(900)
            .start()
        delay(1000)
    }
    activity.vb.ivTreasureBoxCountDown.hide()
    if (activity.isFinishing || activity.isDestroyed) return
    try {
        if (activity.vb.vapTreasureBoxView.isRunning()) {
            activity.vb.vapTreasureBoxView.stopPlay()
        }
        val file = java.io.File(activity.cacheDir, "gold_box_ani.mp4")
        if (!file.exists()) activity.assets.open("gold_box_ani.mp4").use { input -> file.outputStream().use { input.copyTo(it) } }
        activity.vb.vapTreasureBoxView.show()
        activity.vb.vapTreasureBoxView.startPlay(file)
        // Cancelling any earlier job first keeps only one fallback running when the animation is
        // replayed.
        activity.treasureBoxRewardFallbackJob?.cancel()
        activity.treasureBoxRewardFallbackJob = activity.lifecycleScope.launch {
            activity.startTreasureBoxRewardFallback()
        }
    } catch (_: Exception) {
        activity.vb.vapTreasureBoxView.hide()
        activity.finishTreasureBoxRewardDelay()
    }
}

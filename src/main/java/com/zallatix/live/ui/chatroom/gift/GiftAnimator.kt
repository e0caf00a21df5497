/*
 * Plays a gift flight effect over a FrameLayout: for each target position, playGift schedules
 * copies of the gift image on the main thread, 111 ms apart. Each copy fades in and grows while
 * rising above the sender, holds, then flies to the target while shrinking and fading out.
 * pendingRunnables and runningAnimators track scheduled and active work, and isStopped is checked
 * before scheduling, at run time and at the end of each copy.
 */
package com.zallatix.live.ui.chatroom.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zallatix.live.ui.chatroom.AudioRoomActivity

/**
 * 礼物飞行动画
 */
class GiftAnimator(
    private val parent: FrameLayout,
    private val giftSize: Int,
    private val tipImageHeight: Int
) {
    /**
     * Posting through the main looper keeps view creation and animator starts on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val pendingRunnables = ArrayList<Runnable>()
    private val runningAnimators = ArrayList<AnimatorSet>()
    /**
     * Volatile so a change from another thread is seen by the posted runnables and listeners.
     */
    @Volatile
    private var isStopped = false

    fun playGift(
        activity: AudioRoomActivity,
        giftUrl: String,
        num: Int,
        fromPos: Pair<Number,Number>,
        toPositions: ArrayList<Pair<Number,Number>>
    ) {
        if (isStopped) return
        var remaining = 0
        // Larger amounts give more copies per target; for example num 100 passes 77 but not 177
        // and gives 16, while 0 or a negative num gives 1.
        val animCount = when {
            num >= 777 -> 32
            num >= 177 -> 24
            num >= 77 -> 16
            num >= 17 -> 12
            num >= 7 -> 7
            else -> 1
        }
        toPositions.forEach { toPos ->
            val toX = toPos.first.toFloat()
            val toY = toPos.second.toFloat()
            // This return leaves playGift entirely, so no later target is scheduled either.
            if (isStopped) return
            for (i in 0 until animCount) {
                if (isStopped) return
                // Counts copies scheduled but not yet ended; each copy's onEnd lowers it.
                remaining++
                val runnable = Runnable {
                    val fromX = fromPos.first.toFloat()
                    val fromY = fromPos.second.toFloat()
                    val onEnd: () -> Unit = { remaining-- }
                    // The copy rises by 0.32 of the image height; with tipImageHeight 100 and
                    // fromY 500, midY is 468.
                    val midY = fromY - 0.32f * tipImageHeight
                    // Checked when the runnable runs, since the activity may have closed during
                    // the delay.
                    if (isStopped || activity.isDestroyed || activity.isFinishing) return@Runnable
                    val imageView = ImageView(activity)
                    Glide.with(activity).load(giftUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
                    val layoutParams = FrameLayout.LayoutParams(giftSize, tipImageHeight)
                    layoutParams.gravity = Gravity.TOP or Gravity.LEFT
                    imageView.layoutParams = layoutParams
                    imageView.x = fromX
                    imageView.y = fromY
                    imageView.scaleX = 0.2f
                    imageView.scaleY = 0.2f
                    imageView.alpha = 0f
                    // Index 0 places the copy beneath the parent's existing children.
                    parent.addView(imageView, 0)
                    val in1 = AnimatorSet().apply { playTogether(ObjectAnimator.ofFloat(imageView, "y", fromY, midY), ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f), ObjectAnimator.ofFloat(imageView, "scaleX", 0.2f, 1.08f), ObjectAnimator.ofFloat(imageView, "scaleY", 0.2f, 1.08f)); duration = 520L }
                    val hold = AnimatorSet().apply { playTogether(ObjectAnimator.ofFloat(imageView, "y", midY, midY), ObjectAnimator.ofFloat(imageView, "scaleX", 1.08f, 1.08f), ObjectAnimator.ofFloat(imageView, "scaleY", 1.08f, 1.08f), ObjectAnimator.ofFloat(imageView, "alpha", 1f, 1f)); duration = 120L }
                    val fly = AnimatorSet().apply { playTogether(ObjectAnimator.ofFloat(imageView, "x", fromX, toX), ObjectAnimator.ofFloat(imageView, "y", midY, toY), ObjectAnimator.ofFloat(imageView, "scaleX", 1.08f, 0.6f), ObjectAnimator.ofFloat(imageView, "scaleY", 1.08f, 0.6f), ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f)); duration = 560L }
                    // The three phases run in order for 520 + 120 + 560 = 1200 ms per copy; hold
                    // keeps the peak size and full opacity in place.
                    val seq = AnimatorSet().apply { playSequentially(in1, hold, fly) }
                    seq.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (!isStopped) parent.removeView(imageView)
                            if (isStopped) {
                                onEnd()
                                return
                            }
                            onEnd()
                            runningAnimators.remove(seq)
                        }
                    })
                    if (isStopped) {
                        onEnd()
                        return@Runnable
                    }
                    // The end listener removes the set from this list again.
                    runningAnimators.add(seq)
                    seq.start()
                }
                pendingRunnables.add(runnable)
                // Copy i starts at i * 111 ms, so 16 copies spread from 0 to 1665 ms, and every
                // target starts its copies at the same times.
                handler.postDelayed(runnable, i * 111L)
                // Posted with the same delay after the copy, so it runs once that copy's runnable
                // has run and drops it from the pending list.
                handler.postDelayed({ pendingRunnables.remove(runnable) }, i * 111L)
            }
        }
    }

}

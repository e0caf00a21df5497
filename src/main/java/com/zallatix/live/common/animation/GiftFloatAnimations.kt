package com.zallatix.live.common.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View

/** Animators of the room's gift float bar. */
object GiftFloatAnimations {

    /** A short pulse of a count label: grows to 1.7x and back to 1x in 200 ms. */
    @JvmStatic
    fun scaleGiftNum(target: View): Animator {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.7f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.7f, 1f)
        return ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY).setDuration(200)
    }

    /** Slides target horizontally from x offset `from` to `to` over duration ms, fading it in. */
    @JvmStatic
    fun createFlyFromL2R(target: View, from: Float, to: Float, duration: Long, interpolator: TimeInterpolator): Animator {
        val translate = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, from, to)
        val alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f)
        return AnimatorSet().apply {
            playTogether(translate, alpha)
            this.duration = duration
            this.interpolator = interpolator
        }
    }
}

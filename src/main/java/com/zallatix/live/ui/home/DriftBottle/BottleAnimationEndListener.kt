package com.zallatix.live.ui.home.DriftBottle

import android.view.View
import android.view.animation.Animation

/**
 * Ends the bottle float: when the animation finishes, the tapped [view] is enabled again and
 * [onEnd] runs.
 */
class BottleAnimationEndListener(
    private val view: View,
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        view.isEnabled = true
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}

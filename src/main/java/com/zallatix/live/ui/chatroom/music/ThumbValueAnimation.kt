/*
 * ValueAnimator whose animated value is returned unchanged from the base class.
 */
package com.zallatix.live.ui.chatroom.music

import android.animation.ValueAnimator

class ThumbValueAnimation : ValueAnimator() {
    override fun getAnimatedValue(): Any {
        val value = super.getAnimatedValue()
        return value
    }
}

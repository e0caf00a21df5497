/*
 * A ViewPager whose swiping is off by default: while noScroll is true it neither intercepts nor
 * consumes touches. The one-argument setCurrentItem passes disableScrollAnimator as the
 * smoothScroll flag.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping
 * can be turned off
 */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var noScroll = true
    var disableScrollAnimator = false

    override fun onInterceptTouchEvent(arg0: MotionEvent): Boolean {
        return if (noScroll) false else super.onInterceptTouchEvent(arg0)
    }

    override fun onTouchEvent(arg0: MotionEvent): Boolean {
        return if (noScroll) false else super.onTouchEvent(arg0)
    }


    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, disableScrollAnimator)
    }
}

/*
 * Lets the user drag a view vertically by changing the bottom margin of mTarget. mTarget must sit
 * in a ConstraintLayout, because its layout params are cast to that type. ACTION_DOWN records the
 * start point and margin and sets the bounds, ACTION_MOVE applies the offset, and ACTION_UP turns
 * a gesture with no margin change into a click.
 */
package com.zallatix.live.common.tools

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils

class ViewTouchTools {
    class TouchListener(val mTarget: ViewGroup?, val maxBottomMarginProvider: () -> Number) : View.OnTouchListener {

        var mScreenHeight = ScreenUtils.getScreenHeight()
        var canDrag = false
        var downY = 0f
        var maxHeight = 0
        var minHeight = 0
        var isMove = false
        var mMarginBottom = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A negative screen height falls back to 1920. The minimum is then 5% of it,
                    // e.g. 96 px, and the provider's maximum is raised to at least that.
                    if (mScreenHeight < 0) mScreenHeight = 1920
                    minHeight = (mScreenHeight * 0.05).toInt()
                    maxHeight = maxBottomMarginProvider().toInt()
                    if (maxHeight < minHeight) maxHeight = minHeight
                    downY = event.rawY
                    isMove = false
                    if (mTarget != null) {
                        val layoutParams = mTarget.layoutParams as ConstraintLayout.LayoutParams
                        mMarginBottom = layoutParams.bottomMargin
                    }
                    canDrag = true
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!canDrag) return false
                    if (mTarget != null) {
                        val layoutParams = mTarget.layoutParams as ConstraintLayout.LayoutParams
                        val dy = event.rawY - downY
                        if (dy != 0f) {
                            // The offset is measured from the down point, not from the last move.
                            // For example, dragging up 100 px from a 200 px margin gives 300,
                            // which is then clamped to the range.
                            var dmbt = mMarginBottom - dy.toInt()
                            if (dmbt <= minHeight) dmbt = minHeight
                            if (dmbt >= maxHeight) dmbt = maxHeight
                            if (layoutParams.bottomMargin != dmbt) {
                                layoutParams.bottomMargin = dmbt
                                mTarget.layoutParams = layoutParams
                                isMove = true
                            }
                        }
                    }
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    // After a cancel, moves are ignored until the next ACTION_DOWN.
                    canDrag = false
                    return false
                }

                MotionEvent.ACTION_UP -> {
                    // 如果没有移动过，模拟一次点击事件
                    if (!isMove) {
                        v.performClick()
                    }
                    canDrag = false
                    return true
                }
            }
            return false
        }

    }
}

package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

/**
 * Holds one scrollable child inside a ViewPager2 and decides per gesture whether the nearest
 * ancestor ViewPager2 may take the touch.
 */
class NestedVP2Scrollable : FrameLayout {
    // Touch slop used to determine if the touch is a scroll
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // Initial touch positions
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun getChildView(): View? {
        // Return the first child of the FrameLayout, if it exists
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Walks up through ancestors and returns null if none is a ViewPager2.
     */
    private fun getParentViewPager(): ViewPager2? {
        // Find the parent ViewPager2 if this view is nested within one
        var parentView = parent as? View
        while (parentView != null && parentView !is ViewPager2) {
            parentView = parentView.parent as? View
        }
        return parentView as? ViewPager2
    }

    /**
     * Checks whether the child view can scroll in the direction opposite to the sign of the given `delta`.
     *
     * A child `ViewPager2` with user input disabled is treated as not scrollable.
     */
    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        val scrollableView = getChildView()

        // Check if child view is ViewPager2 and is user-input enabled
        val isVp2 = scrollableView is ViewPager2
        if (isVp2 && !(scrollableView as ViewPager2).isUserInputEnabled) {
            return false
        }

        // Determine scroll direction based on the sign of the delta
        val sign = -delta.sign.toInt()

        // Determine if the child can scroll in the given direction based on orientation
        return when (orientation) {
            // A missing child counts as not scrollable.
            ViewPager2.ORIENTATION_HORIZONTAL -> scrollableView?.canScrollHorizontally(sign) == true
            ViewPager2.ORIENTATION_VERTICAL -> scrollableView?.canScrollVertically(sign) == true
            else -> throw IllegalArgumentException("Invalid orientation value")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Get the parent ViewPager2, if any
        val parentViewPager = getParentViewPager()
        if (parentViewPager == null) {
            // Ignore the event if no parent ViewPager2 exists
            return super.onInterceptTouchEvent(ev)
        }

        // Determine the parent ViewPager2 orientation
        val orientation = parentViewPager.orientation

        // Ignore if child view cannot scroll in the specified direction
        if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Store initial touch positions
                initialTouchX = ev.x
                initialTouchY = ev.y

                // Prevent parent from intercepting touch events initially
                disallowParentInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Calculate the offset from initial touch position
                val dx = ev.x - initialTouchX
                val dy = ev.y - initialTouchY

                // Whether the parent ViewPager2 scrolls horizontally
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Check if the offset exceeds the scaled touch slop
                val absDxScaled = Math.abs(dx) * if (isVpHorizontal) 0.5f else 1f
                val absDyScaled = Math.abs(dy) * if (isVpHorizontal) 1f else 0.5f
                val slop = touchSlop.toFloat()

                if (absDxScaled > slop || absDyScaled > slop) {
                    // True when the dominant scaled movement runs across the pager's axis.
                    if (isVpHorizontal == (absDyScaled > absDxScaled)) {
                        // Gesture is perpendicular to the parent's orientation, allow parent interception
                        disallowParentInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel: allow parent interception only if the child cannot scroll
                        val offsetInScrollableDirection = if (isVpHorizontal) dx else dy

                        // The child keeps the gesture while it can still scroll that way; at its
                        // edge the pager takes over.
                        if (canChildScroll(offsetInScrollableDirection, orientation)) {
                            disallowParentInterceptTouchEvent(true)
                        } else {
                            disallowParentInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        // This view never intercepts beyond FrameLayout's default; it only steers its ancestors.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The request propagates up through every ancestor, including the pager.
     */
    private fun disallowParentInterceptTouchEvent(disallow: Boolean) {
        // Prevent or allow the parent ViewGroup to intercept touch events
        parent.requestDisallowInterceptTouchEvent(disallow)
    }
}

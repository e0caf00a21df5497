/*
 * A single-line text view that scrolls its text as a marquee only while it is really on screen and
 * too wide to fit. Every attach, detach, focus, visibility, size and text callback funnels into
 * updateMarqueeState, which recomputes whether to animate and mirrors the answer into
 * shouldMarquee and the selected state. The isFocused override reads shouldMarquee, so the marquee
 * can run without the view holding real focus. attachedToWindow is kept in step by the attach and
 * detach callbacks so the visibility check can use it.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zallatix.live.common.ext.isRight2Left

open class MarqueeTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Last computed animate decision; isFocused reports true while it is set.
     */
    private var shouldMarquee = false
    private var attachedToWindow = false

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 makes the marquee repeat without end.
        marqueeRepeatLimit = -1
        maxLines = 1
        setHorizontallyScrolling(true)

        // Set RTL / LTR + start aligned
        textDirection = if (isRight2Left()) TEXT_DIRECTION_RTL else TEXT_DIRECTION_LTR
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        gravity = Gravity.START

        // At construction attachedToWindow is still false, so this always resolves to not
        // animating.
        updateMarqueeState()
    }

    // Important: force-focused only when needed
    override fun isFocused(): Boolean = shouldMarquee || super.isFocused()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        updateMarqueeState()
    }

    override fun onDetachedFromWindow() {
        // The flag is cleared before super runs so the recomputed state stops the marquee as the
        // view detaches.
        attachedToWindow = false
        updateMarqueeState()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        updateMarqueeState()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateMarqueeState()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateMarqueeState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMarqueeState()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateMarqueeState()
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        textDirection = if (isRight2Left()) TEXT_DIRECTION_RTL else TEXT_DIRECTION_LTR
    }

    /**
     * Public so callers can force a re-check after changing something no callback covers, such as
     * ellipsize.
     */
    fun updateMarqueeState() {
        val isVisibleForReal =
            attachedToWindow &&
                    isShown &&
                    windowVisibility == VISIBLE

        val shouldAnimate =
            isVisibleForReal &&
                    ellipsize == TextUtils.TruncateAt.MARQUEE &&
                    run {
                        // Compound padding includes padding and drawables; for example, width 300
                        // with 20 on each side leaves 260, so text measuring 261px animates and
                        // text measuring exactly 260px does not.
                        val availableWidth = width -
                                compoundPaddingLeft -
                                compoundPaddingRight

                        val textLen = text?.length ?: 0

                        // Only start when view has real size and text is actually wider than view
                        availableWidth > 0 &&
                                !text.isNullOrEmpty() &&
                                paint.measureText(text, 0, textLen) > availableWidth.toFloat()
                    }

        // Both values are compared so that an isSelected changed elsewhere is brought back in line
        // with the computed decision.
        if (shouldMarquee != shouldAnimate || isSelected != shouldAnimate) {
            shouldMarquee = shouldAnimate
            isSelected = shouldAnimate
        }
    }
}

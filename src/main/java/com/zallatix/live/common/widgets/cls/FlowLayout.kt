/*
 * onMeasure groups visible children into rows and caches them in rows, and onLayout places
 * children from that cache, so it relies on a measure pass having run first. Wrapping is decided
 * with mChildSpacing, and each row's width is then recomputed with its own spacing. Children need
 * MarginLayoutParams, which the layout-params overrides supply.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its children out in rows, wrapping to a new row when the next child does not fit (or in a
 * single row when mFlow is false). Rows are placed by gravity (start or center_horizontal),
 * children inside a row by mRowVerticalGravity; with mRtl the rows run from the right.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * When false, every visible child goes into one row, however wide.
     */
    @JvmField
    var mFlow = true
    @JvmField
    var mRtl = false
    /** Horizontal gap between children, px. */
    @JvmField
    var mChildSpacing = 0
    /** Gap in the last row, px; SPACING_ALIGN (or any negative value) uses mChildSpacing. */
    @JvmField
    var mChildSpacingForLastRow = SPACING_ALIGN
    /** Vertical gap between rows, px. */
    @JvmField
    var mRowSpacing = 0
    @JvmField
    var mRowVerticalGravity = Gravity.TOP

    var gravity = Gravity.START
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Cached between onMeasure and onLayout; width includes margins and spacing, and height is the
     * tallest child's height with margins.
     */
    private class Row(val views: MutableList<View> = ArrayList(), var width: Int = 0, var height: Int = 0)

    private val rows = ArrayList<Row>()

    /**
     * The last row is the final entry of rows, compared by identity; a non-negative last-row value
     * wins there, otherwise mChildSpacing applies.
     */
    private fun spacingOf(row: Row): Int =
        if (row === rows.lastOrNull() && mChildSpacingForLastRow >= 0) mChildSpacingForLastRow else mChildSpacing

    private fun widthOf(view: View): Int {
        val lp = view.layoutParams as MarginLayoutParams
        return view.measuredWidth + lp.leftMargin + lp.rightMargin
    }

    private fun heightOf(view: View): Int {
        val lp = view.layoutParams as MarginLayoutParams
        return view.measuredHeight + lp.topMargin + lp.bottomMargin
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        }
        rows.clear()
        var row = Row()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val w = widthOf(child)
            // Example: maxWidth 300, spacing 10, three children 120 wide: row one grows to 120
            // then 250, and the third would need 380, so it opens row two. A first child always
            // stays in its row, even if wider than maxWidth.
            if (mFlow && row.views.isNotEmpty() && row.width + mChildSpacing + w > maxWidth) {
                rows.add(row)
                row = Row()
            }
            row.width += if (row.views.isEmpty()) w else mChildSpacing + w
            row.views.add(child)
            row.height = max(row.height, heightOf(child))
        }
        if (row.views.isNotEmpty()) rows.add(row)
        var contentWidth = 0
        var contentHeight = 0
        rows.forEachIndexed { index, r ->
            r.width = r.views.sumOf { widthOf(it) } + spacingOf(r) * (r.views.size - 1)
            contentWidth = max(contentWidth, r.width)
            // Row spacing is added only between rows, not above the first.
            contentHeight += r.height + if (index > 0) mRowSpacing else 0
        }
        // resolveSize keeps the content size under AT_MOST up to the limit and takes the spec size
        // under EXACTLY.
        setMeasuredDimension(
            resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = width - paddingLeft - paddingRight
        var top = paddingTop
        for (row in rows) {
            // START and END carry a relative bit that the mask drops, so START falls to the else
            // branch and END to the RIGHT branch. Example: available 300, row 250, center gives x
            // 25.
            var x = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> (available - row.width) / 2
                Gravity.RIGHT, Gravity.END -> available - row.width
                else -> 0
            }
            val spacing = spacingOf(row)
            for (child in row.views) {
                val lp = child.layoutParams as MarginLayoutParams
                val y = top + lp.topMargin + when (mRowVerticalGravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.CENTER_VERTICAL -> (row.height - heightOf(child)) / 2
                    Gravity.BOTTOM -> row.height - heightOf(child)
                    else -> 0
                }
                val start = x + lp.leftMargin
                // Right to left mirrors each child's place inside the content area.
                val left = paddingLeft + if (mRtl) available - start - child.measuredWidth else start
                // Example: available 300, start 25, child 120 wide: rtl gives left paddingLeft +
                // 155, so the child spans 155 to 275, the mirror of 25 to 145.
                child.layout(left, y, left + child.measuredWidth, y + child.measuredHeight)
                x += widthOf(child) + spacing
            }
            top += row.height + mRowSpacing
        }
    }

    /**
     * Returning false for other params makes addView convert them through generateLayoutParams(p),
     * so the casts to MarginLayoutParams hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    companion object {
        /** Last-row spacing value meaning "the same as the rows above". */
        const val SPACING_ALIGN = -65537
    }
}

/*
 * Draws a filled, downward-pointing triangle over the view's measured bounds: the top edge spans
 * the full width and the tip sits at the bottom center. The paint starts blue, and setArrowColor
 * swaps its color and requests a redraw.
 */
package com.zallatix.live.ui.chatroom.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class MusicArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 画笔
     */
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * 三角形指示器Path
     */
    val path: Path = Path()

    init {
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.BLUE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // The path is a reused field, so without this reset each draw would add another triangle
        // to it.
        path.reset()
        path.moveTo(0.toFloat(), 0f)
        path.lineTo(width, 0f)
        // For example, a 20x10 view gives corners (0,0) and (20,0) and a tip at (10,10).
        path.lineTo(width / 2.0f, height)
        path.close()
        canvas.drawPath(path, mPaint)
    }

    /**
     * 主动设置三角形颜色
     * @param arrowColor 颜色值
     */
    fun setArrowColor(arrowColor: Int) {
        mPaint.color = arrowColor
        invalidate()
    }
}

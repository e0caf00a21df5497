// Stand-in for the GradientTextView library (not served by any registry here): called members only.
package com.flyjingfish.gradienttextviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView whose text is filled with a left-to-right gradient; the stroke colour is kept only. */
open class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var gradientColors: IntArray? = null
    private var strokeColor: Int? = null

    fun setGradientColors(colors: IntArray?) {
        gradientColors = colors
        invalidate()
    }

    fun setStrokeTextColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val colors = gradientColors
        paint.shader = if (colors != null && colors.size >= 2 && width > 0) {
            LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        } else null
        super.onDraw(canvas)
    }
}

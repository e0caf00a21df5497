// Stand-in for the GradientTextView library (not served by any registry here): called members only.
package com.flyjingfish.gradienttextviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text filled with a top-to-bottom gradient of the colors given to setGradientColors, and outlined
 * in the color given to setStrokeTextColor. Without them it draws as a plain text view.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientColors: IntArray? = null
    private var strokeColor: Int? = null
    private val strokeWidthPx = 2f * resources.displayMetrics.density

    fun setGradientColors(colors: IntArray) {
        gradientColors = colors
        invalidate()
    }

    fun setStrokeTextColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A shader wins over the text color that TextView sets on the paint, so each pass gives
        // its paint a shader: one color for the outline, the gradient for the fill.
        strokeColor?.let {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidthPx
            paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), it, it, Shader.TileMode.CLAMP)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
        }
        val colors = gradientColors
        paint.shader = if (colors != null && colors.size >= 2) {
            LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
        } else {
            null
        }
        super.onDraw(canvas)
    }
}

/*
 * Draws its text twice, first as an outline in strokeColor and strokeWidth, then filled with
 * solidColor on top, giving outlined lettering.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MiniStrokeTextView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    var strokeColor = Color.parseColor("#8580FE")
    // Only this property invalidates on change; new colors show on the next redraw.
    var strokeWidth = 4f
        set(value) {
            field = value
            invalidate()
        }

    @JvmField
    var solidColor = Color.WHITE

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is never called, so this fully replaces normal text drawing; with no layout
        // yet nothing is drawn.
        val layout = layout ?: return

        canvas.save()
        // Layout coordinates begin at the text area, so shift past padding and compound drawables.
        canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())

        val paint = layout.paint
        val originalStyle = paint.style
        val originalColor = paint.color
        val originalStrokeWidth = paint.strokeWidth

        // 1. Draw outline first
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
        layout.draw(canvas)

        // 2. Draw fill on top
        paint.style = Paint.Style.FILL
        paint.color = solidColor
        layout.draw(canvas)

        // Restore paint
        paint.style = originalStyle
        paint.color = originalColor
        paint.strokeWidth = originalStrokeWidth

        canvas.restore()
    }
}

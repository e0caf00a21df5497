/*
 * A horizontal slider view that keeps a value between valueFrom and valueTo, draws it, and lets a
 * finger set it. Both touches and callers go through updateValue, which clamps the value, snaps it
 * to stepSize, and only then stores it, redraws and calls onValueChanged. onDraw turns the value
 * into a thumb position through fraction(). It calls empty open hooks around each drawing step, so
 * subclasses can paint extra layers in a fixed order. A drag runs onStartTacking, then a stream of
 * updates, then onStopTacking once the last value is set.
 */
package com.zallatix.live.ui.chatroom.music

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A horizontal slider from valueFrom to valueTo (0..100): a track, its active part up to the
 * value, and a thumb. Dragging reports values through onValueChanged; subclasses hook the drawing
 * steps and the end of a drag (onStopTacking).
 */
abstract class BaseSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var valueFrom = 0f
    var valueTo = 100f
    var stepSize = 0f
    var enableHapticFeedback = false
    /**
     * Only updateValue writes this, so every change passes the clamp and snap and reaches
     * onValueChanged.
     */
    var value = 0f
        private set
    var isDragging = false
        private set

    private var thumbDrawable: Drawable? = null
    private val density = resources.displayMetrics.density
    private val trackHeight = 4f * density
    private val thumbRadius = 8f * density
    private val trackRect = RectF()
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setThumbCustomDrawable(resId: Int) {
        thumbDrawable = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    /** Sets the value (clamped and snapped to stepSize) and reports it when it changed. */
    fun updateValue(newValue: Float, fromUser: Boolean) {
        // coerceIn throws when valueFrom is above valueTo, so the range must not be inverted. For
        // example, with range 0..100, stepSize 10 and input 47, round(4.7) is 5 steps, giving 50;
        // with stepSize 0 the value stays 47.
        var v = newValue.coerceIn(valueFrom, valueTo)
        if (stepSize > 0f) v = valueFrom + Math.round((v - valueFrom) / stepSize) * stepSize
        // An unchanged value neither redraws nor calls onValueChanged, so a drag that stays on one
        // step reports it once.
        if (v == value) return
        value = v
        invalidate()
        onValueChanged(v, fromUser)
    }

    open fun onValueChanged(value: Float, fromUser: Boolean) {}
    open fun onStartTacking() {}
    open fun onStopTacking() {}

    open fun onDrawBefore(canvas: Canvas?, trackRect: RectF) {}
    open fun onDrawAfter(canvas: Canvas?, trackRect: RectF) {}
    open fun dispatchDrawTrackBefore(canvas: Canvas?, trackRect: RectF) {}
    open fun dispatchDrawInactiveTrackBefore(canvas: Canvas?, trackRect: RectF) {}
    open fun dispatchDrawSecondaryTrackBefore(canvas: Canvas?, trackRect: RectF) {}
    open fun drawTrackAfter(canvas: Canvas?, trackRect: RectF) {}
    open fun drawInactiveTrackAfter(canvas: Canvas?, trackRect: RectF) {}
    open fun drawSecondaryTrackAfter(canvas: Canvas?, trackRect: RectF) {}
    open fun dispatchDrawThumbBefore(canvas: Canvas?) {}
    open fun drawThumbAfter(canvas: Canvas?) {}

    /**
     * An empty or inverted range puts the thumb at the left end instead of dividing by zero.
     */
    private fun fraction(): Float =
        if (valueTo > valueFrom) (value - valueFrom) / (valueTo - valueFrom) else 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        // The track is inset by the thumb radius so that a thumb at either end still fits inside
        // the padding.
        trackRect.set(paddingLeft + thumbRadius, cy - trackHeight / 2, width - paddingRight - thumbRadius, cy + trackHeight / 2)
        onDrawBefore(canvas, trackRect)
        dispatchDrawInactiveTrackBefore(canvas, trackRect)
        canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, inactivePaint)
        drawInactiveTrackAfter(canvas, trackRect)
        dispatchDrawSecondaryTrackBefore(canvas, trackRect)
        drawSecondaryTrackAfter(canvas, trackRect)
        val thumbX = trackRect.left + trackRect.width() * fraction()
        dispatchDrawTrackBefore(canvas, trackRect)
        canvas.drawRoundRect(RectF(trackRect.left, trackRect.top, thumbX, trackRect.bottom), trackHeight / 2, trackHeight / 2, activePaint)
        drawTrackAfter(canvas, trackRect)
        dispatchDrawThumbBefore(canvas)
        val thumb = thumbDrawable
        if (thumb != null) {
            // A custom thumb drawable is sized to a square twice the radius, centred on the same
            // point the default circle uses.
            thumb.setBounds((thumbX - thumbRadius).toInt(), (cy - thumbRadius).toInt(), (thumbX + thumbRadius).toInt(), (cy + thumbRadius).toInt())
            thumb.draw(canvas)
        } else {
            canvas.drawCircle(thumbX, cy, thumbRadius, activePaint)
        }
        drawThumbAfter(canvas)
        onDrawAfter(canvas, trackRect)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets a disabled slider's touches go to the views beneath it.
        if (!isEnabled) return false
        val left = paddingLeft + thumbRadius
        val span = (width - paddingRight - thumbRadius) - left
        // This maps x with the same inset as the track. For example, width 200, no padding and
        // radius 16 give left 16 and span 168, so x = 100 is 0.5 of the range, which is value 50.
        fun valueAt(x: Float) = valueFrom + ((x - left) / span).coerceIn(0f, 1f) * (valueTo - valueFrom)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // This stops a scrolling parent from taking over the gesture once the drag starts.
                parent?.requestDisallowInterceptTouchEvent(true)
                isDragging = true
                onStartTacking()
                updateValue(valueAt(event.x), true)
            }
            MotionEvent.ACTION_MOVE -> if (isDragging) updateValue(valueAt(event.x), true)
            // The final position is applied before isDragging is cleared, so onStopTacking sees
            // the value the finger ended on.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isDragging) {
                updateValue(valueAt(event.x), true)
                isDragging = false
                onStopTacking()
            }
        }
        return true
    }
}

/*
 * Extends BaseSlider as a music progress bar that forwards value changes to a listener and turns
 * the end of a drag into a seek in the mixed audio. Every BaseSlider draw hook is overridden as a
 * final empty method, so subclasses cannot add drawing through them. The touch listener is
 * expected to be a MusicPlayerLayout, because onStopTacking reads the track duration from it.
 */
package com.zallatix.live.ui.chatroom.music

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import com.zallatix.live.net.rtc.RTCManager
import kotlin.math.roundToInt

open class MusicPlayerProgressSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSlider(
    context, attrs, defStyleAttr
) {

    @JvmField
    var sliderTouchListener: OnSliderTouchListener? = null
    @JvmField
    var valueChangeListener: OnValueChangeListener? = null

    fun setEffect(effect: BaseSliderEffect?) {}

    final override fun onDrawAfter(canvas: Canvas?, trackRect: RectF) {}

    final override fun onDrawBefore(canvas: Canvas?, trackRect: RectF) {}

    final override fun dispatchDrawTrackBefore(canvas: Canvas?, trackRect: RectF) {}

    final override fun dispatchDrawInactiveTrackBefore(canvas: Canvas?, trackRect: RectF) {}

    final override fun dispatchDrawSecondaryTrackBefore(canvas: Canvas?, trackRect: RectF) {}

    final override fun drawTrackAfter(canvas: Canvas?, trackRect: RectF) {}

    final override fun drawInactiveTrackAfter(canvas: Canvas?, trackRect: RectF) {}

    final override fun drawSecondaryTrackAfter(canvas: Canvas?, trackRect: RectF) {}

    final override fun dispatchDrawThumbBefore(canvas: Canvas?) {}

    final override fun drawThumbAfter(canvas: Canvas?) {}

    fun getEffect(): BaseSliderEffect? {
        return null
    }

    /**
     * Holds the last value rounded to a whole number, for example 42.6 becomes 43. It starts at
     * -1, so the first change always updates it.
     */
    @JvmField
    var lastChangedValue: Int = -1

    final override fun onValueChanged(value: Float, fromUser: Boolean) {
        // Haptic feedback plays only for changes made by the user, and only when the slider has a
        // step size above zero.
        if (enableHapticFeedback && fromUser && stepSize > 0f) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        val intValue = value.roundToInt()
        if (lastChangedValue != intValue) {
            lastChangedValue = intValue
        }
        // The listener receives the raw float value, not the rounded one.
        valueChangeListener?.onValueChange(this, value, fromUser)
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener) {
        this.valueChangeListener = listener
    }

    fun setOnSliderTouchListener(listener: OnSliderTouchListener) {
        this.sliderTouchListener = listener
    }

    final override fun onStopTacking() {
        // With no touch listener set, ending a drag does not seek.
        sliderTouchListener?.let {
            // For example, a value of 25 with a duration of 200000 gives position 50000. The seek
            // is skipped when RTCManager.engine is null.
            val layout = it as MusicPlayerLayout
            // The slider value is a percentage of the music duration.
            val position = (layout.mMusicDuration * (value / 100)).toInt()
            RTCManager.engine?.setAudioMixingPosition(position)
        }
    }

    fun setOnIntValueChangeListener(listener: OnIntValueChangeListener) {}

    interface OnIntValueChangeListener

    interface OnSliderTouchListener

    interface OnValueChangeListener {
        fun onValueChange(slider: MusicPlayerProgressSlider, value: Float, fromUser: Boolean)
    }
}

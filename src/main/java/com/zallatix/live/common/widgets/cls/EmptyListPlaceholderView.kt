/*
 * Vertical, horizontally centered placeholder built from an inflated layout holding an image and a
 * message. Callers set the image, text and text color through the setters or reach the public
 * binding directly.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewEmptyListPlaceholderBinding

class EmptyListPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewEmptyListPlaceholderBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setImage(imageResId: Int) {
        binding.ivPlaceholder.setImageResource(imageResId)
    }

    fun setMessage(message: CharSequence?) {
        // A null message falls back to the no_data_yet string resource; clearing movementMethod
        // drops any link or scroll handling the TextView had.
        binding.tvPlaceholder.text = message ?: context.getString(R.string.no_data_yet)
        binding.tvPlaceholder.movementMethod = null
    }

    fun setMessageColor(@ColorInt color: Int) {
        binding.tvPlaceholder.setTextColor(color)
    }
}

/*
 * Same image-and-message placeholder as EmptyListPlaceholderView, but it inflates its own V2
 * layout, keeps the binding private and leaves the message TextView's movementMethod untouched in
 * setMessage.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewEmptyListPlaceholderV2Binding

class EmptyListPlaceholderViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated during construction, before the init block sets orientation and gravity.
     */
    private val binding = ViewEmptyListPlaceholderV2Binding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setImage(imageResId: Int) {
        binding.ivPlaceholder.setImageResource(imageResId)
    }

    fun setMessage(message: CharSequence?) {
        // A null message shows the no_data_yet string resource instead; any other value, even an
        // empty one, is shown as given.
        binding.tvPlaceholder.text = message ?: context.getString(R.string.no_data_yet)
    }

    fun setMessageColor(@ColorInt color: Int) {
        binding.tvPlaceholder.setTextColor(color)
    }
}

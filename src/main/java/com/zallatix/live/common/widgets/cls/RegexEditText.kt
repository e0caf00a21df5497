package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.fenvebex.stickman.fighting.squad.idle.master.R

/**
 * Edit text that takes only input matching the app:inputRegex pattern; without one it takes
 * anything. The pattern must match the whole text as it would read after the edit.
 */
open class RegexEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText)
        val pattern = array.getString(R.styleable.RegexEditText_inputRegex)
        array.recycle()
        if (!pattern.isNullOrEmpty()) {
            val regex = Regex(pattern)
            filters = filters + InputFilter { source, start, end, dest, dstart, dend ->
                val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
                // null keeps the edit, "" drops it.
                if (regex.matches(result)) null else ""
            }
        }
    }
}

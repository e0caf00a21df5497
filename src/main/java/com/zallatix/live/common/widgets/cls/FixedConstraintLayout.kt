package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class FixedConstraintLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attr, defStyle) {

    private val rect = Rect()

    // Define the fixed height you want when the keyboard is open
    var totalHeight = 0

    init {
        // Re-measures after the first pass, when rootView height and the visible frame have real
        // values.
        post { requestLayout() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        getWindowVisibleDisplayFrame(rect)

        val rootViewHeight = rootView.height
        val visibleDisplayHeight = rect.bottom - rect.top

        // Check if keyboard is likely visible (significant difference in heights)
        val isKeyboardVisible = rootViewHeight - visibleDisplayHeight > rootViewHeight / 4
        // While this holds, the height is forced to exactly totalHeight, which is 0 until set.
        if (isKeyboardVisible) {
            // Keyboard is visible: Apply the fixed height
            val fixedHeightSpec = MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY)
            // Use the original widthMeasureSpec to maintain the intended width
            super.onMeasure(widthMeasureSpec, fixedHeightSpec)

        } else {
            // Keyboard is hidden: Revert to the original measure behavior
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

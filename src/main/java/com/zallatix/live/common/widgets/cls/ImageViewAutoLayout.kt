/*
 * Image view that mirrors itself horizontally when isRight2Left() is true and keeps its normal
 * orientation otherwise.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zallatix.live.common.ext.isRight2Left

class ImageViewAutoLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attr, defStyleAttr) {
    init {
        // Checked only once at construction, not on later layout changes.
        if (isRight2Left()) {
            scaleX = -1f
        } else {
            scaleX = 1f
        }
    }

}

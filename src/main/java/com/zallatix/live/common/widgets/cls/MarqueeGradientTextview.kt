package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet

/**
 * Marquee nickname whose gradient comes from the text it is given: setVipGradientName sets a
 * LinearGradientSpan over the name, and the marquee scrolls it like any other text.
 */
class MarqueeGradientTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarqueeTextview(context, attrs, defStyleAttr)

/*
 * Holds an SVGA animation view with one spare slot, myTag, for any value a caller wants to attach.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet

import com.opensource.svgaplayer.SVGAImageView

class SvgaViewWithTag @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : SVGAImageView(context, attributeSet, defStyleAttr) {

    var myTag: Any? = null


}

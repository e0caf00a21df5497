// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SVGADrawable @JvmOverloads constructor(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: SVGADynamicEntity = SVGADynamicEntity()
) : Drawable() {
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

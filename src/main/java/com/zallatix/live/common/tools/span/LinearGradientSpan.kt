/*
 * Paints a horizontal gradient across a run of text that follows a prefix, measuring both with the
 * paint being drawn, and flips the gradient's direction in right-to-left layouts.
 */
package com.zallatix.live.common.tools.span

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.CharacterStyle
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.isRight2Left

class LinearGradientSpan(
    private val mStart: String?,
    private val mText: String,
    private val mColors: IntArray?
) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint?) {
        tp ?: return

        val start = if (!TextUtils.isEmpty(mStart)) {
            tp.measureText(mStart)
        } else {
            0f
        }

        // The gradient spans the text width plus 2f.dip2px(), starting after the prefix; e.g.
        // prefix 40px, text 100px and a 4px padding give x=40 to x=144.
        val end = if (!TextUtils.isEmpty(mText)) {
            tp.measureText(mText) + 2f.dip2px()
        } else {
            0f
        }

        // CLAMP repeats the end colours beyond both points; swapping the points in RTL puts the
        // first colour on the right.
        val shader = if (!isRight2Left()) {
            LinearGradient(
                start + 0,
                0f,
                start + end,
                0f,
                mColors,
                null,
                Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                start + end,
                0f,
                start + 0,
                0f,
                mColors,
                null,
                Shader.TileMode.CLAMP
            )
        }
        tp.shader = shader
    }
}

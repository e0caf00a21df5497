/*
 * A clickable span with two modes chosen by constructor. The callback constructor stores the
 * lambda in mContext and treats colorId as a raw color value. The no-argument one expects mContext
 * to be set later to an Application and resolves colorId as a color resource. Both modes draw text
 * without underline.
 */
package com.zallatix.live.ui.chatroom.views.span

import android.app.Application
import android.content.res.Resources
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

class UnderLineClickableSpan : ClickableSpan {

    var mContext: Any? = null
    var colorId = 0
    private var type = 0

    constructor(onClick: (() -> Unit)?, colorId: Int) {
        type = 1
        this.mContext = onClick
        this.colorId = colorId
    }

    constructor() {
        type = 0
    }

    override fun onClick(widget: View) {
        // Only callback mode reacts to taps; in mode 0 a click does nothing.
        if (type == 1) {
            @Suppress("UNCHECKED_CAST")
            (this.mContext as () -> Unit).invoke()
        }
    }


    override fun updateDrawState(ds: TextPaint) {
        ds.run {
            if (type == 0) {

                val context = mContext as Application?

                if (context == null) {
                    color = 0
                } else {
                    try {
                        // If the resource is missing, the exception is logged and the paint keeps
                        // its current color.
                        color = ContextCompat.getColor(context, colorId)
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                }
                isUnderlineText = false
            } else {
                color = colorId
                isUnderlineText = false
            }
        }
    }
}

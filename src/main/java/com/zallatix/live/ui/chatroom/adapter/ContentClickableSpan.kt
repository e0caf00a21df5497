/*
 * Provides a text span that runs a caller-supplied action when its text is tapped.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ContentClickableSpan(private val clickAction: (View) -> Unit) : ClickableSpan() {

    override fun onClick(view: View) {
        clickAction.invoke(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base styling applies the link color and an underline, and the underline is then
        // cleared.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

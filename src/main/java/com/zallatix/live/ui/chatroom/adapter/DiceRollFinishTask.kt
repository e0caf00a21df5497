package com.zallatix.live.ui.chatroom.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Shows a dice or guess roll's final face once its rolling animation has run. The face is set
 * only while the view's tag is still the token of that roll, so a recycled row keeps its own.
 */
class DiceRollFinishTask(
    private val view: ImageView,
    private val token: Any,
    private val finalDrawable: Drawable?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (view.tag === token) {
            view.setImageDrawable(finalDrawable)
        }
    }
}

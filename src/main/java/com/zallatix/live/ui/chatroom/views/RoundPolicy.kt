package com.zallatix.live.ui.chatroom.views

import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/** The views that get a per-corner rounded outline (the two avatars of the CP card). */
enum class RoundShape { COOPERATION_CARD_SELF_AVATAR, COOPERATION_CARD_OTHER_AVATAR }

/**
 * Rounds the given corners through the outline. Before Android 11 an outline can only be a plain
 * round rect, so the largest radius is used on every corner there.
 */
fun View.applyRoundPolicy(
    shape: RoundShape,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f,
    clipToOutline: Boolean = false
) {
    val radii = floatArrayOf(
        topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
    )
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val path = Path()
                path.addRoundRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), radii, Path.Direction.CW)
                outline.setPath(path)
            } else {
                outline.setRoundRect(0, 0, view.width, view.height, radii.max())
            }
        }
    }
    this.clipToOutline = clipToOutline
}

/*
 * Holds an avatar frame's image addresses and picks one by animationType: getRealUrl maps the
 * three type codes to their matching field and falls back to staticUrl for any other code.
 */
package com.zallatix.live.dto

data class AvatarFrameBean(
    val animationType: Int,
    val isDynamic: Int,
    val avatarFrameId: Int,
    val staticUrl: String,
    var animationSVGAUrl: String,
    var animationWebpUrl: String?
) {
    companion object {
        private const val TAG = "HeadFrameBean"
        const val HEAD_TYPE_STATIC = 0
        const val HEAD_TYPE_SVGA = 1
        const val HEAD_TYPE_WEBP = 2
    }

    fun getRealUrl(): String? {
        return when (animationType) {
            HEAD_TYPE_STATIC -> {
                staticUrl
            }

            HEAD_TYPE_SVGA -> {
                animationSVGAUrl
            }

            HEAD_TYPE_WEBP -> {
                // Only this branch can return null, since animationWebpUrl is nullable.
                animationWebpUrl
            }

            else -> {
                staticUrl
            }
        }
    }
}

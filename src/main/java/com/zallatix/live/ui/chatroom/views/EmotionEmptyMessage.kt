/*
 * Groups a message text, optional action text and an action color.
 */
package com.zallatix.live.ui.chatroom.views

data class EmotionEmptyMessage(
    val text: String,
    val actionText: String?,
    val actionColor: Int
)

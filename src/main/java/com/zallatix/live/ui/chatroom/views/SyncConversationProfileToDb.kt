/*
 * Copies a new display name and avatar onto the user's stored conversation row and writes it back
 * only if either value changed; if there is no row, nothing happens.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chat.ConversationListHelper

internal suspend fun updateConversationProfile(userId: String, displayName: String, displayAvatar: String){
    val row = ConversationListHelper.findConversationRow(userId) ?: return
    var changed = false
    if (row.name != displayName) {
        row.name = displayName; changed = true
    }
    if (row.avatar != displayAvatar) {
        row.avatar = displayAvatar; changed = true
    }
    if (changed) ConversationListHelper.update(row)
}

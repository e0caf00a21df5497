/*
 * Shows the header follow icon only when UserService reports the target uid as not liked, and
 * hides it if the check throws.
 */
package com.zallatix.live.ui.chat

import android.view.View
import com.zallatix.live.service.UserService

suspend fun PrivateChatActivity.requestTargetFollowStatus(uid: String) {
    try {
        UserService.checkUserIfLike(uid) { isLiked ->
            if (isLiked) {
                vb.ivHeaderFollow.visibility = View.GONE
            } else {
                vb.ivHeaderFollow.visibility = View.VISIBLE
            }
        }
    } catch (e: Exception) {
        vb.ivHeaderFollow.visibility = View.GONE
    }
}

/*
 * Follows a lucky bag sender, then removes the uid from the activity's pending follow uids in a
 * finally block, so the uid is cleared whether the follow succeeds or throws.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.service.UserService

/** Comes from AudioRoomActivity.followLuckyBagSenderIfNeeded. */
internal class FollowLuckyBagSenderIfNeeded(
    private val activity: AudioRoomActivity,
    private val targetUid: String,
) {
    suspend fun run() {
        val pending = activity.pendingLuckyBagFollowUids
        try {
            UserService.likeOrUndoSomeone(targetUid, true) {}
        } catch (e: Exception) {
            // A failed follow is ignored.
        } finally {
            pending.remove(targetUid)
        }
    }
}

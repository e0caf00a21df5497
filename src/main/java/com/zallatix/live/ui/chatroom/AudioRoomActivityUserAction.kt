/*
 * Callback taking a count that launches a call on the activity's lifecycleScope. The call is
 * chosen by classId and gets openUser and the count unchanged. Branch 0 calls the activity's
 * showMemberProfile.
 */
package com.zallatix.live.ui.chatroom

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AudioRoomActivityUserAction(
    private val activity: AudioRoomActivity,
    private val openUser: Long,
    private val classId: Int
) : (Int) -> Unit {

    override fun invoke(openCount: Int) {
        when (classId) {
            0 -> {
                AudioRoomActivity.currentInstance
                activity.lifecycleScope.launch {
                    activity.showMemberProfile(openUser, openCount)
                }
            }
            // Each call runs inside launch, so invoke returns at once and the work stops when the
            // activity's lifecycle is destroyed.
            1 -> activity.lifecycleScope.launch {
                showUserPopup(openUser, openCount)
            }
            2 -> activity.lifecycleScope.launch {
                bindOwnerCardClick(openUser, openCount)
            }
            3 -> activity.lifecycleScope.launch {
                showOnlineUser(openUser, openCount)
            }

            else -> {
                activity.lifecycleScope.launch {
                    openUser(openUser, openCount)
                }
            }
        }
    }
}

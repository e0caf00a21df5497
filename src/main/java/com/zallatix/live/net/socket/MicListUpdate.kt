/*
 * A callback whose constructor fixes its kind. The first kind reopens a mic seat in the audio room
 * and, when the changed user is the signed-in user, swaps that user's token. The second merges a
 * fetched page of sub-host candidates into AudioRoomSubHostAddActivity, appending on load-more or
 * replacing on refresh, then updates the paging state and redraws the list.
 */
package com.zallatix.live.net.socket

import com.zallatix.live.dto.RoomSubHostAdminResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import androidx.lifecycle.lifecycleScope
import com.zallatix.live.ui.chatroom.AudioRoomActivityLambda10
import com.zallatix.live.ui.chatroom.setAudienceToken
import com.zallatix.live.ui.chatroom.setHostToken
import kotlinx.coroutines.launch
import com.zallatix.live.ui.chatroom.AudioRoomSubHostAddActivity
import com.zallatix.live.ui.listener.ChatRoomEventListener

class MicListUpdate private constructor(
    private val kind: Int,
    private val index: Int,
    private val flag: Boolean,
    private val extra: Any?
) : (Any?) -> Unit {

    /**
     * Here index is the mic seat position. A true flag leads to an audience token and a false flag
     * to a host token.
     */
    constructor(index: Int, changedUserId: String, flag: Boolean) : this(0, index, flag, changedUserId)

    /**
     * Here index carries the requested page number, and a true flag marks a load-more rather than
     * a refresh.
     */
    constructor(flag: Boolean, activity: AudioRoomSubHostAddActivity, pageNo: Int) : this(1, pageNo, flag, activity)

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val activity = event as ChatRoomEventListener as AudioRoomActivity
                val changedUserId = extra as String?
                (activity.roomMicAdapter.items[index] as RoomMicModel).mMember?.isCloseMic = 0
                activity.notifyMicItemChanged(index)
                // Tokens change only when the event concerns the signed-in user. Other users'
                // seats only get the redraw.
                if (AuthManager.getUserId() == changedUserId) {
                    if (flag) {
                        activity.lifecycleScope.launch { activity.setAudienceToken { AudioRoomActivityLambda10(11, activity).invoke() } }
                    } else {
                        activity.lifecycleScope.launch { activity.setHostToken() }
                        activity.updateMicButtonIcon()
                    }
                }
            }
            else -> {
                val fetchedUsers = (event as RoomSubHostAdminResp).list
                    .map { (extra as AudioRoomSubHostAddActivity).toSubHostUser(it) }
                val activity = extra as AudioRoomSubHostAddActivity
                if (flag) {
                    activity.listUsers.addAll(fetchedUsers)
                } else {
                    activity.listUsers.clear()
                    activity.listUsers.addAll(fetchedUsers)
                }
                if (flag) {
                    if (fetchedUsers.isEmpty()) {
                        // An empty load-more page ends paging and keeps pageNo as it was. For
                        // example, asking for page 3 and getting nothing leaves pageNo at its
                        // earlier value, not 3.
                        activity.isNoMore = true
                        activity.vb.rslMain.finishLoadMoreWithNoMoreData()
                    } else {
                        activity.pageNo = index
                        activity.vb.rslMain.finishLoadMore(true)
                    }
                } else {
                    // A refresh records the page number even when the fetched list is empty.
                    activity.pageNo = index
                }
                activity.refreshList()
            }
        }
    }
}

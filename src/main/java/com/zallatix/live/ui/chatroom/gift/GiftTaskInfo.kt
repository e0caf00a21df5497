/*
 * Holds the activity, animator, image size and receiver list for one gift task; delayStart
 * defaults to 120.
 */
package com.zallatix.live.ui.chatroom.gift

import com.zallatix.live.ui.chatroom.AudioRoomActivity

data class GiftTaskInfo(
    var context: AudioRoomActivity,
    var giftAnimator: GiftAnimator,
    var giftImageSize: Int,
    var giftReceiveInfos: MutableList<Any>,
    val delayStart: Int = 120
)

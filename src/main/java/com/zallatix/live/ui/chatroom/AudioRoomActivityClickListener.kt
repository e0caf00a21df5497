/*
 * Click listener whose action is fixed by classId: 3 and 4 both call startRank with 3, 5 with 1, 6
 * with 2 and 7 with 4, while 2 does nothing.
 */
package com.zallatix.live.ui.chatroom

import android.view.View
import com.zallatix.live.ui.home.adapter.HomePopularHeaderAdapter
import com.zallatix.live.ui.profile.UserHomePageActivity
import kotlin.math.startRank
import kotlin.ranges.dialog

class AudioRoomActivityClickListener(private val classId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            0 -> AudioRoomActivity.currentInstance

            // The ?. call skips the dismiss when dialog is null.
            1 -> dialog?.dismiss()
            // no action
            2 -> {}
            3 -> {
                HomePopularHeaderAdapter.rankSvgaCache
                startRank(v.context, 3)
            }
            4 -> {
                HomePopularHeaderAdapter.rankSvgaCache
                startRank(v.context, 3)
            }
            5 -> startRank(v.context, 1)
            6 -> startRank(v.context, 2)
            7 -> startRank(v.context, 4)
            else -> {
                UserHomePageActivity.currentInstance
            }
        }
    }
}

/*
 * Takes the new follow flag, records it in a shared holder and redraws the follow icon and label
 * to match.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref

class RoomUserFollowCallback(
    private val followState: Ref.ObjectRef<Boolean>,
    private val view: RoomUserPopupView,
    private val followIcon: ImageView,
    private val followLabel: TextView,
    private val viewContext: Context
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // Written first, so anything else reading this holder sees the state the UI is about to
        // show.
        followState.element = p1
        RoomUserPopupView.updateFollowUI(
            p1,
            followIcon,
            followLabel,
            viewContext
        )
    }
}

/*
 * Flips a user's follow state on click. It launches the popup's toggleFollow in the room
 * activity's lifecycle scope, passing the shared state ref plus the icon and label for that call
 * to update.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FollowToggleListener(
    private val viewContext: Context,
    private val followState: Ref.ObjectRef<Boolean?>,
    private val uid: Long,
    private val owner: RoomUserPopupView,
    private val followIcon: ImageView,
    private val followLabel: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The click does nothing outside the audio room activity, or while the follow state is
        // still null and so unknown.
        val activity = viewContext as? AudioRoomActivity ?: return
        val current = followState.element ?: return
        val next = !current
        activity.lifecycleScope.launch {
            owner.toggleFollow(uid, next, followState, followIcon, followLabel, viewContext)
        }
    }
}

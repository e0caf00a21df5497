package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class KickoutConfirmListener(
    private val durations: List<Long>,
    private val selectedIndex: Ref.IntRef,
    private val owner: RoomUserPopupView,
    private val context: Context,
    private val uid: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        // An index outside the list does nothing and leaves the dialog open.
        // Durations are in hours, as the picker shows them and the server takes them.
        val durationHours = durations.getOrNull(selectedIndex.element) ?: return
        owner.kickoutDialog?.dismiss()
        val currentRoomId = RoomDataManager.roomId
        // Without a room id the dialog still closes but no kick request is made.
        if (currentRoomId.isNotBlank()) {
            (context as? AudioRoomActivity)?.lifecycleScope?.launch {
                owner.kickoutMember(currentRoomId, uid, durationHours, context)
            }
        }
    }
}

/*
 * Turns the room info from a settings update into feedback on AudioRoomConfigActivity. It always
 * shows a toast and, for most classId values, also updates the matching view from the bean. The
 * update actions create it with a fixed classId and pass it to the activity's updateRoomInfo.
 */
package com.zallatix.live.ui.chatroom

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.RoomInfoBean

// classId picks the UI update: 0 room name, 1 toast only, 2 room avatar, otherwise room country.
internal class RoomInfoCallback(
    private val activity: AudioRoomConfigActivity,
    private val classId: Int
) : Function1<RoomInfoBean, Unit> {
    override fun invoke(bean: RoomInfoBean) {
        when (classId) {
            0 -> {
                ToastTools.show(activity.getString(R.string.submitted_successfully_review))
                activity.vb.tvRoomNameValue.text = bean.roomName
            }
            1 -> {
                ToastTools.show(activity.getString(R.string.submitted_successfully_review))
            }
            2 -> {
                // This case and the default one return before any toast if the activity is
                // finishing or destroyed, so no image load starts on a closing screen.
                if (activity.isFinishing || activity.isDestroyed) return
                ToastTools.show(activity.getString(R.string.submitted_successfully_review))
                val ctx = activity.vb.ivRoomAvatar.context
                ImageTools.loadImage(ctx, activity.vb.ivRoomAvatar, bean.roomAvatar, null)
            }
            else -> {
                // UpdateRoomCountryAction passes 3, so country updates land here and show
                // operation_successful instead of the review notice.
                if (activity.isFinishing || activity.isDestroyed) return
                ToastTools.show(activity.getString(R.string.operation_successful))
                activity.vb.tvRoomCountryValue.text = bean.roomCountryName
                val ctx = activity.vb.ivCountryFlag.context
                ImageTools.loadImage(ctx, activity.vb.ivCountryFlag, bean.roomCountryUrl, null)
            }
        }
    }
}

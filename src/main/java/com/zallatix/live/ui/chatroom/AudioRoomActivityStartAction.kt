/*
 * Action that opens AudioRoomActivity for roomId with key_is_minimize_return_room set to false. It
 * then finishes the current instance through finishAndClear. Both classId branches are identical.
 */
package com.zallatix.live.ui.chatroom

import android.content.Intent

class AudioRoomActivityStartAction(
    private val activity: AudioRoomActivity,
    private val roomId: String,
    private val classId: Int
) :() -> Unit {


    override fun invoke() {
        when (classId) {
            0 -> {
                AudioRoomActivity.currentInstance
                activity.startActivity(Intent(activity, AudioRoomActivity::class.java).apply {
                    putExtra("key_of_room_id", roomId)
                    putExtra("key_is_minimize_return_room", false)
                })
                // The new activity is started before this one is cleared, so the task is not left
                // without a room screen in between.
                activity.finishAndClear()
            }

            else -> {
                AudioRoomActivity.currentInstance
                activity.startActivity(Intent(activity, AudioRoomActivity::class.java).apply {
                    putExtra("key_of_room_id", roomId)
                    putExtra("key_is_minimize_return_room", false)
                })
                activity.finishAndClear()
            }
        }
    }
}

/*
 * Dispatches a tap on one room settings entry by the fixed kind given at construction. Each branch
 * opens another screen, runs an AudioRoomConfigAction with a numeric code, or shows a picker whose
 * two choices run actions 7 and 8. Permission is enforced in three ways. Kinds 0, 1, 5, 10 and the
 * fallback check for owner or sub-host here and show a toast otherwise. Kinds 2, 3, 8 and 9 defer
 * to the activity's runWithOwnerOrSubHostPermission. Kinds 4, 6 and 7 open their screen with no
 * check. The clicked view is not used.
 */
package com.zallatix.live.ui.chatroom

import android.content.Intent
import android.view.View
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.showAvatarTypeSelect
import com.zallatix.live.manager.RoomDataManager

/** Handles the clicks on the room settings entries; [kind] selects the entry. */
class AudioRoomConfigClickListener(
    private val activity: AudioRoomConfigActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The kind number is not the action code: kind 8 runs action 4 and kind 9 runs action 1,
        // while kinds 2 and 3 run the action with the same number.
        when (kind) {
            0 -> {
                if (RoomDataManager.isRoomOwner() || RoomDataManager.isRoomSubHost()) {
                    showAvatarTypeSelect(
                        activity,
                        R.mipmap.vip_tag_3,
                        { AudioRoomConfigAction(activity, 7)() },
                        { AudioRoomConfigAction(activity, 8)() }
                    )
                } else {
                    // Users who are neither owner nor sub-host get only this toast, and no screen
                    // or action starts.
                    ToastTools.show(activity.getString(R.string.room_owner_or_sub_host_only))
                }
            }

            1 -> {
                if (RoomDataManager.isRoomOwner() || RoomDataManager.isRoomSubHost()) {
                    val roomId = RoomDataManager.roomId
                    // Read apart from the check above, so a sub-host is let through but still
                    // passes false in extra_is_owner.
                    val isRoomOwner = RoomDataManager.isRoomOwner()
                    activity.startActivity(
                        Intent(
                            activity,
                            AudioRoomEmotionEditActivity::class.java
                        ).putExtra("extra_room_id", roomId)
                            .putExtra("extra_is_owner", isRoomOwner)
                    )
                } else {
                    ToastTools.show(activity.getString(R.string.room_owner_or_sub_host_only))
                }
            }

            2 -> {
                // The permission check and what happens when it fails live in the activity; the
                // action runs only through the lambda handed to it.
                activity.runWithOwnerOrSubHostPermission({ AudioRoomConfigAction(activity, 2)() })
            }

            3 -> {
                activity.runWithOwnerOrSubHostPermission({ AudioRoomConfigAction(activity, 3)() })
            }

            4 -> {
                activity.startActivity(Intent(activity, AudioRoomAdActivty::class.java))
            }

            5 -> {
                if (RoomDataManager.isRoomOwner() || RoomDataManager.isRoomSubHost()) {
                    activity.startActivity(Intent(activity, AudioRoomSubHostActivty::class.java))
                } else {
                    ToastTools.show(activity.getString(R.string.room_owner_or_sub_host_only))
                }
            }

            // Kinds 6 and 7 open the same block list screen and differ only in the listType extra,
            // 1 here and 3 below.
            6 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        AudioRoomBlockListActivity::class.java
                    ).putExtra("listType", 1)
                )
            }

            7 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        AudioRoomBlockListActivity::class.java
                    ).putExtra("listType", 3)
                )
            }

            8 -> {
                activity.runWithOwnerOrSubHostPermission({ AudioRoomConfigAction(activity, 4)() })
            }

            9 -> {
                activity.runWithOwnerOrSubHostPermission({ AudioRoomConfigAction(activity, 1)() })
            }

            10 -> {
                if (RoomDataManager.isRoomOwner() || RoomDataManager.isRoomSubHost()) {
                    activity.startActivity(Intent(activity, AudioRoomModeActivity::class.java))
                } else {
                    ToastTools.show(activity.getString(R.string.room_owner_or_sub_host_only))
                }
            }

            else -> {
                // Any kind not matched above, including negative values, lands here and opens the
                // background screen for owners and sub-hosts.
                if (RoomDataManager.isRoomOwner() || RoomDataManager.isRoomSubHost()) {
                    activity.startActivity(
                        Intent(
                            activity,
                            AudioRoomBackgroundActivity::class.java
                        )
                    )
                } else {
                    ToastTools.show(activity.getString(R.string.room_owner_or_sub_host_only))
                }
            }
        }
    }
}

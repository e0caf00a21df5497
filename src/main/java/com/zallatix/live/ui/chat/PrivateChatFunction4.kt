/*
 * Runs one of several chat-screen actions on the activity, chosen by classId. 0 follows the
 * target, 1 opens the gift popup, 2 requests RECORD_AUDIO and opens the audio room, 3 shows the
 * transfer dialog, 4 starts room tracking, and any other value stores a follow-state result. The
 * type of the argument depends on the branch (View, PrivateChatItem or Boolean), and a mismatched
 * argument throws ClassCastException.
 */
package com.zallatix.live.ui.chat

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault

class PrivateChatFunction4(
    private val activity: PrivateChatActivity,
    private val classId: Int
) : ((Any) -> Unit) {

    override operator fun invoke(it: Any) {
        when (classId) {
            0 -> { // follow the target user
                val view = it as View
                // skip chat type 100 and own profile
                if (activity.chatType == 100 || activity.isTargetSelf()) return
                // A target already known to be followed only has its follow button hidden, and no
                // request is sent.
                if (activity.isTargetFollowed == true) {
                    activity.vb.ivHeaderFollow.isVisible = false
                } else {
                    val targetUserId = activity.targetUserId.orEmpty()
                    if (targetUserId.isBlank()) return
                    activity.lifecycleScope.launch {
                        FollowTargetUserTask(activity, targetUserId).run()
                    }
                }
            }
            1 -> { // open the gift popup for a chat item
                val item = it as PrivateChatItem
                activity.showGiftPopup()
            }
            2 -> { // enter the audio room of a chat item
                val item = it as PrivateChatItem
                // A null roomId returns. Otherwise the id is converted to Long and passed on as
                // text.
                val roomId = item.roomId ?: return
                val roomIdText = roomId.toLong().toString()
                val builder = XXPermissions.with(activity)
                var permission: IPermission? =
                    PermissionLists.getCachePermission("android.permission.RECORD_AUDIO")
                // The shared permission object for RECORD_AUDIO is reused when it is cached,
                // otherwise it is created and stored in the cache map.
                if (permission == null) {
                    permission = StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23)
                    PermissionLists.PERMISSION_CACHE_MAP.put("android.permission.RECORD_AUDIO", permission)
                }
                builder.permission(permission)
                builder.request { _, _ ->
                    // enter the audio room after the record-audio permission request
                    AudioRoomActivity.start(activity, roomIdText)
                }
            }
            3 -> { // open the transfer dialog
                val view = it as View
                // A missing or non-numeric target id parses to 0, which returns without showing
                // the dialog.
                val targetUid = activity.targetUserId.orEmpty().toLongOrDefault(0)
                if (targetUid <= 0L) return
                val dialog = CustomDialog.show(
                    TransferDialogBinder(
                        TransferPopupView.TransferDialogData(
                            nickname = activity.chatTitle,
                            avatar = activity.targetAvatar,
                            userIdText = activity.getString(
                                R.string.user_id_format,
                                activity.targetDisplayUserId.ifBlank {
                                    activity.targetUserId.orEmpty()
                                }
                            ),
                            balance = activity.transferBalance
                        ),
                        context = activity,
                        onConfirm = PrivateChatCallback20(
                            activity = activity,
                            defaultUid = targetUid,
                            classId = 0
                        ),
                        layoutId = R.layout.dialog_transfer
                    )
                )
                // Mask colour, cancelability and impl mode are set on the dialog after show
                // returns. refreshUI is called right after the mask colour is set.
                dialog.maskColor = activity.getColor(R.color.color_black_60)
                dialog.refreshUI()
                dialog.setCancelable(false)
                dialog.dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
            }
            4 -> { // track the room of the target user
                val view = it as View
                // As with the transfer dialog, an id of 0 returns without launching the track
                // task.
                val targetUid = activity.targetUserId.orEmpty().toLongOrDefault(0)
                if (targetUid <= 0L) return
                activity.lifecycleScope.launch {
                    HandleTrackRoomTask(targetUid, activity).run()
                }
            }
            else -> { // follow state result
                // Used by checkUserIfLike with classId 5. The follow button is visible only when
                // the user is not followed.
                val ok = it as Boolean
                activity.isTargetFollowed = ok
                activity.vb.ivHeaderFollow.isVisible = !ok
            }
        }
    }
}

/*
 * Handles callback results for the chat popup, with the branch chosen by classId and the argument
 * cast to match that branch. Branch 1 shows the gift popup. Branch 2 takes a chat item that
 * carries a room id: it dismisses the popup when the id names the current room, and otherwise asks
 * for confirmation before switching rooms. Any other value marks the target's conversation read,
 * using the count from a received-message report.
 */
package com.zallatix.live.ui.chatroom.views

import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.ReportChatMsgReceivedResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.PrivateChatItem
import com.zallatix.live.ui.chatroom.AudioRoomActivity

class AudioRoomChatPopupViewLambda9(
    val owner: AudioRoomChatPopupView,
    val classId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            1 -> owner.showGiftPopup()
            2 -> {
                // An argument that is not a PrivateChatItem throws ClassCastException here.
                val item = p1 as PrivateChatItem
                val roomId = item.roomId?.toString()
                // Items without a room id are ignored.
                if (roomId != null) {
                    if (roomId == RoomDataManager.roomId) {
                        // Already in the shared room
                        owner.dismiss()
                    } else {
                        val hostActivity = owner.hostActivity
                        if (hostActivity != null) {
                            val dialog = CustomDialog.show(
                                ConfirmDialogOnBind(
                                    hostActivity.getString(R.string.confirm),
                                    hostActivity.getString(R.string.share_room_jump_confirm),
                                    false,
                                    {
                                        // These steps run in this order: the popup closes, the
                                        // host is finished and cleared, then the new room starts
                                        // from that host.
                                        owner.dismiss()
                                        hostActivity.finishAndClear()
                                        AudioRoomActivity.start(hostActivity, roomId)
                                    },
                                    R.layout.dialog_confirm
                                )
                            )
                            // The mask colour is set after the dialog is shown, so refreshUI is
                            // called to apply it.
                            dialog.maskColor = hostActivity.getColor(R.color.color_black_60)
                            dialog.refreshUI()
                            dialog.dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
                        }
                    }
                }
            }
            else -> {
                // A null report counts as zero new messages.
                val resp = p1 as ReportChatMsgReceivedResp?
                owner.markConversationRead(resp?.new_msg_num ?: 0, owner.targetUserId)
            }
        }
    }
}

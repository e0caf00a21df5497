/*
 * Sends one shared click handler, chosen by classId, to one of several actions from the reload and
 * chat room screens. Each branch casts the captured first, second and third values to the types it
 * needs, so a mismatch throws ClassCastException at click time. Branch 0 repeats the section
 * header logic of ReloadGoldSectionAdapter through its public expandedPositions and
 * onChannelClick. The other branches open user, gift or report popups, update red packet choices
 * or close a dialog.
 */
package com.zallatix.live.ui.reload

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewRedPacketSendPopupBinding
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chat.showUserReport
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter
import com.zallatix.live.ui.chatroom.views.RedPacketSendPopupView
import com.zallatix.live.ui.chatroom.views.RedPacketSendPopupView.LuckyBagAmount
import com.zallatix.live.ui.chatroom.views.RedPacketSendPopupView.LuckyBagRecipient
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView.PopupUserUiModel
import com.zallatix.live.ui.chatroom.views.SendGiftTargetUserBean
import kotlin.jvm.internal.Ref

/* synthetic lambda */ class ReloadGoldSectionAdapterLambda1(
    private val first: Any?,
    private val second: Any?,
    private val classId: Int,
    private val third: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                // Toggles the channel's product list, or forwards direct-pay channels
                val adapterPosition = (first as ReloadGoldSectionAdapter.VH).bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val section = second as ReloadChannelSection
                    val adapter = third as ReloadGoldSectionAdapter
                    if (section.payType == 3) {
                        adapter.onChannelClick(section)
                    } else {
                        // Example: tapping the header at position 4 while the set is {1} gives {1,
                        // 4}, and notifyItemChanged(4) rebinds that row so its grid shows.
                        if (adapter.expandedPositions.contains(adapterPosition)) {
                            adapter.expandedPositions.remove(adapterPosition)
                        } else {
                            adapter.expandedPositions.add(adapterPosition)
                        }
                        adapter.notifyItemChanged(adapterPosition)
                    }
                }
            }
            1 -> {
                AudioRoomChatPanelAdapter.showUserPopup(
                    second as Context,
                    third as SocketMemberBean
                )
            }
            2 -> {
                val message = first as RoomChatMessageModel
                val sender = message.user
                val senderId = sender?.uid
                val adapter = third as AudioRoomChatPanelAdapter
                // A targeted gift popup opens only when the sender and its uid exist and the uid
                // differs from second; otherwise the popup opens with no target. In both cases
                // nothing happens unless the adapter's context is an AudioRoomActivity.
                if (sender != null && senderId != null && senderId != second as Long) {
                    (adapter.context as? AudioRoomActivity)?.showGiftPopup(
                        SendGiftTargetUserBean(
                            senderId,
                            sender.avatar,
                            sender.nickname,
                            sender.vipLevel,
                            sender.avatarFrameId
                        )
                    )
                } else {
                    (adapter.context as? AudioRoomActivity)?.let { activity ->
                        activity.showGiftPopup(null)
                    }
                }
            }
            3 -> {
                (first as RedPacketSendPopupView).updateAmountSelection(
                    second as ViewRedPacketSendPopupBinding,
                    (third as LuckyBagAmount).amount
                )
            }
            4 -> {
                (first as RedPacketSendPopupView).updateRecipientSelection(
                    second as ViewRedPacketSendPopupBinding,
                    (third as LuckyBagRecipient).count
                )
            }
            5 -> {
                // element is read at tap time, so the nickname comes from whatever user the ref
                // holds then, not from when the listener was made.
                showUserReport(first as Context, (second as Ref.ObjectRef<PopupUserUiModel>).element.nickname, third as (Int, Any?) -> Unit)
            }
            else -> {
                // Hides the keyboard before closing the dialog
                val input = second as View
                input.context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(input.windowToken, 0)
                // Runs for every classId outside 0 to 5; focus is cleared after the keyboard is
                // asked to hide and before the dialog is dismissed.
                input.clearFocus()
                (third as CustomDialog).dismiss()
            }
        }
    }
}

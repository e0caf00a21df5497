/*
 * Creates and fills the view holders for compliance notice rows in the chat panel's multi-type
 * adapter. onCreate inflates the row binding and stores it on the holder's vb, so onBind can write
 * the message text into the content view.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageComplianceNoticeBinding
import com.zallatix.live.model.RoomChatMessageModel

internal class MsgComplianceNoticeItemListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RoomChatMessageModel, AudioRoomChatPanelAdapter.MsgComplianceNoticeItemVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioRoomChatPanelAdapter.MsgComplianceNoticeItemVH {
        val binding =
            ItemChatRoomMessageComplianceNoticeBinding.inflate(LayoutInflater.from(context), parent, false)
        val vh = AudioRoomChatPanelAdapter.MsgComplianceNoticeItemVH(binding.root)
        vh.vb = binding
        return vh
    }

    override fun onBind(
        holder: AudioRoomChatPanelAdapter.MsgComplianceNoticeItemVH,
        position: Int,
        item: RoomChatMessageModel?
    ) {
        val vh = holder
        val model = item
        // A null item or null text shows an empty string, so a recycled holder never keeps an
        // earlier row's notice.
        vh.vb.tvContent.text = model?.textContent ?: ""
    }

}

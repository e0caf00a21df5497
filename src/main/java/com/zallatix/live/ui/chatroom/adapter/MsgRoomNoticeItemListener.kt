/*
 * Creates and fills the view holders for room notice rows in the chat panel's multi-type adapter.
 * onCreate inflates the row binding and keeps it on the holder's vb, and onBind shows the message
 * text in the content view.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageRoomNoticeBinding
import com.zallatix.live.model.RoomChatMessageModel

internal class MsgRoomNoticeItemListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RoomChatMessageModel, AudioRoomChatPanelAdapter.MsgRoomNoticeItemVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioRoomChatPanelAdapter.MsgRoomNoticeItemVH {
        val binding =
            ItemChatRoomMessageRoomNoticeBinding.inflate(LayoutInflater.from(context), parent, false)
        val vh = AudioRoomChatPanelAdapter.MsgRoomNoticeItemVH(binding.root)
        vh.vb = binding
        return vh
    }
    override fun onBind(
        holder: AudioRoomChatPanelAdapter.MsgRoomNoticeItemVH,
        position: Int,
        item: RoomChatMessageModel?
    ) {
        val vh = holder
        val model = item
        // When the item or its text is null, an empty string is written, which clears what a
        // reused holder showed before.
        vh.vb.tvContent.text = model?.textContent ?: ""
    }

}

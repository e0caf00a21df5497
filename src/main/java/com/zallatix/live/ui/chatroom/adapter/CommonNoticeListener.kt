/*
 * Renders common notice chat-room messages for a multi-item adapter: onCreate inflates the notice
 * layout and stores its binding on the view holder, and onBind later reads that binding to show
 * the message text.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageCommonNoticeBinding
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter.MsgCommonNoticeInItemVH

class CommonNoticeListener : OnMultiItemAdapterListener<RoomChatMessageModel, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vb = ItemChatRoomMessageCommonNoticeBinding.inflate(LayoutInflater.from(context), parent, false)
        return MsgCommonNoticeInItemVH(vb.root).apply {
            // onBind reads vb from the holder, so it must be set here before any bind happens.
            this.vb = vb
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: RoomChatMessageModel?) {
        val holder = holder as MsgCommonNoticeInItemVH
        // A null item returns early, so the holder keeps whatever text it showed before.
        val model = item as RoomChatMessageModel? ?: return
        holder.vb.tvContent.text = model.textContent
    }
}

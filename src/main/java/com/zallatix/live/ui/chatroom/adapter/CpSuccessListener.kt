/*
 * Renders the CP-success chat-room message type: onCreate inflates its layout and keeps the
 * binding on the holder, and onBind fills in the message text and applies a fixed background to
 * the container.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomMessageCpSuccessBinding
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter.MsgCpSuccessItemVH

class CpSuccessListener(private val adapter: AudioRoomChatPanelAdapter) :
    OnMultiItemAdapterListener<RoomChatMessageModel, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vb = ItemChatRoomMessageCpSuccessBinding.inflate(LayoutInflater.from(context), parent, false)
        return MsgCpSuccessItemVH(vb.root).apply {
            // The binding is stored on the holder so onBind can reach the views directly.
            this.vb = vb
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: RoomChatMessageModel?) {
        val holder = holder as MsgCpSuccessItemVH
        // A null item returns early, before the text or background are touched.
        val model = item as RoomChatMessageModel? ?: return
        holder.vb.tvContent.text = model.textContent
        val context = adapter.context
        // This is set on every bind, so a recycled container shows this background whatever it
        // displayed before.
        holder.vb.messageContainer.setBackgroundResource(R.drawable.bg_cp_msg)
    }
}

/*
 * Lists chat conversations in a room, each row showing an avatar, name, latest text, time and an
 * unread badge. BaseQuickAdapter supplies the item to bind, and each holder inflates its own row
 * layout from the parent group.
 */
package com.zallatix.live.ui.chatroom.adapter

import com.zallatix.live.common.ext.dip2px
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRoomChatListBinding
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.model.ChatListModel

class RoomChatConversationAdapter(val mContext: Context) : BaseQuickAdapter<ChatListModel, RoomChatConversationAdapter.VH>() {

    /**
     * The private constructor leaves inflating from the parent group, without attaching to it, as
     * the only way to build a holder.
     */
    class VH private constructor(val binding: ItemRoomChatListBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(ItemRoomChatListBinding.inflate(LayoutInflater.from(group.context), group, false))
    }

    override fun onBindViewHolder(
        holder: VH, position: Int, item: ChatListModel?
    ) {
        // A null item returns early and leaves the row's views as they were from their last bind.
        val itemData = item ?: return
        holder.binding.apply {
            val cornerRadius = 2f.dip2px()
            ImageTools.loadImage(mContext, ivAvatar, itemData.avatar, cornerRadius)
            tvName.text = itemData.name
            tvDesc.text = itemData.desc
            tvTime.text = itemData.time
            val count = itemData.unreadCount
            tvCount.text = "$count"
            // The count text is always set, but the badge shows only for positive counts; zero or
            // negative hides it.
            if (count > 0) tvCount.show() else tvCount.hide()
        }
    }

    override fun onCreateViewHolder(
        context: Context, group: ViewGroup, viewType: Int
    ): VH {
        return VH(group)
    }
}

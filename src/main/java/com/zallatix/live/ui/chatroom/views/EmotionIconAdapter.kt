/*
 * Binds each emoticon item to an inflated icon row by loading its static image URL. The icon is
 * mirrored horizontally when the item's isFlip is 1.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemEmotionIconBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.EmoticonListItem

class EmotionIconAdapter : BaseQuickAdapter<EmoticonListItem, EmotionIconAdapter.VH>() {

    /**
     * The private constructor makes callers use the parent-based one, which inflates the row
     * without attaching it to the parent.
     */
    class VH private constructor(val binding: ItemEmotionIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemEmotionIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: EmoticonListItem?) {
        // A null item returns early, so the recycled row keeps whatever the previous item showed.
        val emoticon = item ?: return
        val context = holder.itemView.context

        ImageTools.loadImage(
            context,
            holder.binding.ivIcon,
            emoticon.staticUrl,
            null
        )
        
        // Both branches set scaleX because holders are recycled; without the reset, a mirrored
        // icon would stay mirrored for the next item.
        if (emoticon.isFlip == 1) {
            holder.binding.ivIcon.scaleX = -1f
        } else {
            holder.binding.ivIcon.scaleX = 1f
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}

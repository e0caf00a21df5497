/*
 * Shows a list of BadgeBean items as rows through BaseQuickAdapter. Each view holder inflates the
 * badge item layout. Each bind then loads the badge picture into the image view and puts the name
 * in the text view.
 */
package com.zallatix.live.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemBadgeWallBinding
import com.zallatix.live.common.tools.ImageTools

class BadgeWallAdapter : BaseQuickAdapter<BadgeBean, BadgeWallAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BadgeBean?) {
        // When the item is null, the bind returns at once and leaves the row's views untouched.
        val bean = item ?: return
        ImageTools.loadImage(context, holder.binding.ivPic, bean.pic, null)
        holder.binding.tvName.text = bean.name
    }

    class VH(val binding: ItemBadgeWallBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches the row
         * itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemBadgeWallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

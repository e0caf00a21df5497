/*
 * Shows mic seat members as avatars, marking those whose uid is in selectedUidSet. Both items and
 * selectedUidSet are open for the owner to fill and change. The adapter never edits them and never
 * notifies itself, so the owner toggles the set in onToggleSelect and then notifies for the change
 * to show.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemGiftMicMemberBinding
import com.zallatix.live.common.tools.ImageTools

class GiftMicMemberAdapter(val onToggleSelect: (GiftMicMemberItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<GiftMicMemberItem>()
    /**
     * Selection is keyed by uid, not by row position, and keeps insertion order.
     */
    val selectedUidSet = linkedSetOf<Long>()

    inner class ViewHolder(val binding: ItemGiftMicMemberBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as ViewHolder).apply {
            val m = items[position]
            val selected = selectedUidSet.contains(m.uid)
            binding.apply {
                ImageTools.loadCircleImage(root.context, ivMicAvatar, m.avatar)

                viewMicSelected.isVisible = selected
                flMicAvatarContainer.isSelected = selected
                root.setOnClickListener { onToggleSelect(m) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ItemGiftMicMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}

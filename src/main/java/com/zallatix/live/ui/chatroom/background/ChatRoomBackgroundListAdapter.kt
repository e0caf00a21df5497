/*
 * Shows chat room backgrounds as image cells and marks the picked cell, the one in use and any
 * under review. ListAdapter diffs each submitted list with Diff, keyed by id. selectedId and
 * usingId are plain fields read only at bind time, so whoever changes them must trigger a rebind;
 * the fragment calls notifyDataSetChanged. A tap on a cell passes its item to onSelect.
 */
package com.zallatix.live.ui.chatroom.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomBackgroundBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.ChatRoomBackgroundItem

class ChatRoomBackgroundListAdapter(
    private val onSelect: (ChatRoomBackgroundItem) -> Unit
) : ListAdapter<ChatRoomBackgroundItem, RecyclerView.ViewHolder>(Diff) {

    companion object {
        val Diff = object : DiffUtil.ItemCallback<ChatRoomBackgroundItem>() {

            // A matching id counts as the same background, so DiffUtil updates that cell in place
            // rather than removing it and inserting a new one.
            override fun areItemsTheSame(oldItem: ChatRoomBackgroundItem, newItem: ChatRoomBackgroundItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ChatRoomBackgroundItem, newItem: ChatRoomBackgroundItem): Boolean {
                // Uses the item's equals, so a change to any compared field rebinds the cell.
                return oldItem == newItem
            }
        }
    }

    var selectedId: String? = null
    var usingId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChatRoomBackgroundBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val item = getItem(position)
        // An item under review never shows as selected, even when its id matches; for example,
        // selectedId "b2" on a reviewing item "b2" leaves the frame unselected.
        val isSelected = item.id == selectedId && !item.reviewing
        val isUsing = item.id == usingId
        val select = { onSelect(item) }
        val binding = vh.binding
        val context = binding.root.context
        ImageTools.loadImage(context, binding.ivBackground, item.url, null)
        binding.vBackground.isSelected = isSelected
        binding.tvUsing.visibility = if (isUsing) View.VISIBLE else View.GONE
        binding.tvReviewing.visibility = if (item.reviewing) View.VISIBLE else View.GONE
        // A disabled root does not fire the click listener set below, so items under review cannot
        // be picked.
        binding.root.isEnabled = !item.reviewing

        binding.root.setOnClickListener {
            select()
        }
    }

    class VH(
        val binding: ItemChatRoomBackgroundBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds MusicTable rows of the room play list, showing the title, the artist names joined by
 * commas, a highlighted background for the row whose isPlaying is 1, and a selection icon whose
 * visibility follows showSelection. Long presses are forwarded with the holder and item to
 * onItemLongClick, which the owner sets.
 */
package com.zallatix.live.ui.chatroom.music.adapter

import com.blankj.utilcode.util.StringUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMusicPlayListBinding
import com.zallatix.live.db.MusicTable
import com.zallatix.live.ui.chatroom.music.view.MusicPlayListPopupView

class MusicPlayListAdapter :
    BaseQuickAdapter<MusicTable, MusicPlayListAdapter.PlayMusicVH>() {

    /**
     * While null, long presses are still consumed but nothing happens.
     */
    var onItemLongClick: MusicPlayListPopupView.Callback? = null
    /**
     * Read only at bind time, so after changing it the owner must notify the adapter for visible
     * rows to update.
     */
    var showSelection = false

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PlayMusicVH {
        return PlayMusicVH(parent)
    }

    override fun onBindViewHolder(holder: PlayMusicVH, position: Int, item: MusicTable?) {
        if (item == null) {
            return
        }
        val vb = holder.vb

        vb.tvMusicSong.text = item.title
        // A trailing comma is appended after every name and the last one is deleted, so ["A","B"]
        // becomes "A,B"; an empty or null list shows the unknown-status string.
        if (item.artistNames != null && item.artistNames.size > 0) {
            val buffer = StringBuffer()
            for (i in item.artistNames.indices) {
                buffer.append(item.artistNames[i]).append(",")
            }
            buffer.deleteCharAt(buffer.length - 1)
            vb.tvMusicSingerName.text = buffer.toString()
        } else {
            vb.tvMusicSingerName.text = StringUtils.getString(R.string.chat_user_status_unknown)
        }
        // Both branches set a background, so a recycled row that was highlighted does not keep the
        // highlight.
        if (item.isPlaying == 1) {
            vb.llMusicPlayList.setBackgroundResource(R.drawable.bg_music_item_select)
        } else {
            vb.llMusicPlayList.setBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.color_white))
        }
        vb.ivMusicSelect.isSelected = item.selected == 1
        vb.ivMusicSelect.visibility = if (showSelection) View.VISIBLE else View.GONE

        // The listener is replaced on every bind so it captures this item, not the one the
        // recycled holder showed before; returning true consumes the press.
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.onLongClick(holder, item)
            true
        }
    }

    class PlayMusicVH(val vb: ItemMusicPlayListBinding) :
        RecyclerView.ViewHolder(vb.root) {

        constructor(parent: ViewGroup) : this(
            ItemMusicPlayListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

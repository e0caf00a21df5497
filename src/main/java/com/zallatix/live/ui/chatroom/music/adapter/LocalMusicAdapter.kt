/*
 * Binds MusicTable rows in the local picker, showing the title, the duration formatted by
 * millisSecToTime and a selection icon that is lit when selected equals 1. resetStatus writes one
 * flag value to every item and redraws each row, which is how the activity's select-all works.
 */
package com.zallatix.live.ui.chatroom.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallatix.live.ui.chatroom.music.millisSecToTime
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemLocalMusicBinding
import com.zallatix.live.db.MusicTable

class LocalMusicAdapter : BaseQuickAdapter<MusicTable, LocalMusicAdapter.MusicVH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MusicVH {
        return MusicVH(parent)
    }

    override fun onBindViewHolder(holder: MusicVH, position: Int, item: MusicTable?) {
        // Null items return early, leaving whatever the recycled holder showed before.
        if (item == null) {
            return
        }
        val vb = holder.vb
        vb.tvMusicName.text = item.title
        vb.ivMusicSelect.isSelected = item.selected == 1
        vb.ivMusicSelect.visibility = View.VISIBLE
        vb.tvDuration.text = millisSecToTime(item.durationMs)
    }

    class MusicVH(val vb: ItemLocalMusicBinding) : RecyclerView.ViewHolder(vb.root) {
        /**
         * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemLocalMusicBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun resetStatus(status: Int) {
        // Each non-null item gets the same status and its own notifyItemChanged; null entries are
        // skipped.
        items.forEachIndexed { index, musicTable ->
            musicTable?.apply {
                selected = status
                notifyItemChanged(index)
            }
        }
    }
}

/*
 * Binds MusicTable rows into item views for a quick adapter list. Each row shows the title, the
 * artists joined by commas, a selection marker driven by the selected field, and the formatted
 * duration. The play indicator's selected state tracks playStatus, but the indicator itself stays
 * hidden.
 */
package com.zallatix.live.ui.chatroom.music

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallatix.live.ui.chatroom.music.millisSecToTime
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMusicLayoutBinding
import com.zallatix.live.db.MusicTable

class ScanMusicAdapter  : BaseQuickAdapter<MusicTable, ScanMusicAdapter.MusicVH>() {

    /**
     * Always true, so the selection marker is shown on every row.
     */
    val isEdit: Boolean = true

    /**
     * The holder inflates from the parent's context rather than from the context argument.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MusicVH {
        return MusicVH(parent)
    }

    override fun onBindViewHolder(holder: MusicVH, position: Int, item: MusicTable?) {
        if (item == null) return
        holder.vb.run {
            tvMusicName.text = item.title
            val nameList = item.artistNames
            // Each name is followed by a comma, then the last comma is removed. For example,
            // ["A","B"] becomes "A,B," and then "A,B".
            if (!nameList.isNullOrEmpty() && item.artistNames.size > 0) {
                val artistName = StringBuffer()
                for (name in item.artistNames) {
                    artistName.append(name).append(",")
                }
                artistName.deleteCharAt(artistName.length - 1)
                tvMusicAuthor.text = artistName.toString()
            } else {
                tvMusicAuthor.text = ""
            }
            if (isEdit) {
                ivMusicSelect.isSelected = item.selected == 1
                ivMusicSelect.visibility = View.VISIBLE
            } else {
                ivMusicSelect.visibility = View.GONE
            }

            // The selected state is still updated even though the view is hidden on the next line.
            ivMusicPlay.isSelected = item.playStatus == 1
            ivMusicPlay.visibility = View.GONE

            tvDuration.text = millisSecToTime(item.durationMs)
        }

    }

    /**
     * The binding is inflated without attaching it to parent; RecyclerView adds the root view
     * itself.
     */
    class MusicVH(
        parent: ViewGroup,
        val vb: ItemMusicLayoutBinding = ItemMusicLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(vb.root)
}
